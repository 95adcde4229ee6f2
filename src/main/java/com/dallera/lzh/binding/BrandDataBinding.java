/*
 * Declares a binding for a brand row. It holds a GoodsDetailPresenter and a Brand as bindable
 * variables and exposes the logo image and two text views, all set once at construction.
 * Subclasses implement both setters, which store the value and schedule a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.common.bean.Brand;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class BrandDataBinding extends ViewDataBinding {
  @Bindable
  protected GoodsDetailPresenter mItem;

  @Bindable
  protected Brand mBrand;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sinceText;

  /**
   * The views arrive already located in the inflated layout. Only the references and the
   * observed-field count passed through to ViewDataBinding are kept here.
   */
  protected BrandDataBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView logoImage, TextView nameText, TextView sinceText) {
    super(bindingComponent, root_, localFieldCount);
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.sinceText = sinceText;
  }

  public abstract void setItem(@Nullable GoodsDetailPresenter item);

  public abstract void setBrand(@Nullable Brand brand);
}
