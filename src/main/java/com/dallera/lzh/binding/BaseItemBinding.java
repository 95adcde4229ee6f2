/*
 * Holds the image and text views of an item layout plus the bindable MinePresenter they show. The
 * concrete binding stores the item and schedules its rebind.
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

import com.dallera.lzh.presenter.MinePresenter;

public abstract class BaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView textView;
  @Bindable
  protected MinePresenter item;

  protected BaseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imageView, TextView textView) {
    // localFieldCount sizes the base class's table of observed objects. ItemDetailBinding passes 1
    // and registers its one observable in slot 0.
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * ItemDetailBinding stores the item here, sets its dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable MinePresenter item);
}
