/*
 * Declares a binding for a product row whose only bindable variable is a GoodsDetailPresenter. It
 * exposes six views: an image, a container, a header, title and price texts, and a divider.
 * Subclasses implement setItem, and the view references are public and final, set once by the
 * constructor.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class ProductItemDataBinding extends ViewDataBinding {
  @Bindable
  protected GoodsDetailPresenter mItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceText;

  protected ProductItemDataBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView imageView, LinearLayout containerLayout, RelativeLayout headerLayout,
      TextView titleText, View divider, TextView priceText) {
    super(bindingComponent, root_, localFieldCount);
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.priceText = priceText;
  }

  public abstract void setItem(@Nullable GoodsDetailPresenter item);
}
