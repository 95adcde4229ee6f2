/*
 * Declares the views and bindable state for a list screen with a selectable list, an empty-state
 * text, an included header and a bottom summary bar. The constructor stores each view it is given
 * and links the header's own binding to this one. Both bindable variables, a shop-cart presenter
 * and a state view model, are set only through abstract setters, so a concrete subclass decides
 * how each change marks views dirty.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.order.action.ShopCartPresenter;
import com.dallera.order.viewmodel.StateViewModel;

public abstract class OrderListBinding2 extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final CheckBox selectAllCheckBox;
  @NonNull
  public final View divider;
  @NonNull
  public final IRecyclerView orderRecycler;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RelativeLayout bottomBar;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final ImageTextBinding includedHeader;
  @NonNull
  public final TextView totalText;
  @NonNull
  public final TextView payText;
  @NonNull
  public final TextView countText;
  @Bindable
  protected ShopCartPresenter handler;
  @Bindable
  protected StateViewModel viewModel;

  protected OrderListBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
    , RelativeLayout rootLayout, TextView titleText, CheckBox selectAllCheckBox, View divider
    , IRecyclerView orderRecycler, TextView emptyText, RelativeLayout bottomBar
    , View bottomDivider, ImageTextBinding includedHeader, TextView totalText, TextView payText
    , TextView countText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.selectAllCheckBox = selectAllCheckBox;
    this.divider = divider;
    this.orderRecycler = orderRecycler;
    this.emptyText = emptyText;
    this.bottomBar = bottomBar;
    this.bottomDivider = bottomDivider;
    this.includedHeader = includedHeader;
    // Makes the header binding a child of this one, so its pending bindings run when this binding
    // executes.
    setContainedBinding(this.includedHeader);
    this.totalText = totalText;
    this.payText = payText;
    this.countText = countText;
  }

  /**
   * Abstract so each concrete binding decides which of its views a new handler affects; the
   * parameter may be null.
   */
  public abstract void setHandler(@Nullable ShopCartPresenter handler);

  public abstract void setViewModel(@Nullable StateViewModel viewModel);

}
