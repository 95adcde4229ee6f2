/*
 * Holds the five views and the presenter variable shared by list page bindings; the views are set
 * once by a subclass constructor.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.lzh.presenter.FlowPresenter;

public abstract class ListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @Bindable
  protected FlowPresenter viewModel;

  /**
   * Stores the views in the order received. ListFragmentBinding passes localFieldCount 0 because
   * it observes no objects, and it takes recyclerView from the R.id.list slot.
   */
  protected ListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView icon, RecyclerView recyclerView, LinearLayout container, TextView titleText,
      TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
