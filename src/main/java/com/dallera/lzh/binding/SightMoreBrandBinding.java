/*
 * Holds the two views of a screen made of a CommonTitleBar and an IRecyclerView; it declares no
 * bindable variables, so a concrete subclass only passes the root, slot count and these views to
 * the constructor.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class SightMoreBrandBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final IRecyclerView recyclerView;

  protected SightMoreBrandBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CommonTitleBar titleBar, IRecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }
}
