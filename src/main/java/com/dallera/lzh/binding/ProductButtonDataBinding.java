/*
 * Declares a binding for a single-button layout whose only bindable variable is a
 * GoodsDetailPresenter. Subclasses implement setItem, and the Button reference is public and set
 * once at construction.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class ProductButtonDataBinding extends ViewDataBinding {
  @Bindable
  protected GoodsDetailPresenter mItem;

  @NonNull
  public final Button button;

  protected ProductButtonDataBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      Button button) {
    super(bindingComponent, root_, localFieldCount);
    this.button = button;
  }

  public abstract void setItem(@Nullable GoodsDetailPresenter item);
}
