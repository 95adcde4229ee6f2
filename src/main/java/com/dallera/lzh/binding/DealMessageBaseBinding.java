/*
 * Abstract base for a deal message row binding. It carries only the bindable message item and the
 * router handler; the concrete binding keeps its own view references.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dallera.lzh.bean.DealMessageItem;
import com.dallera.lzh.presenter.DealMessageRouter;

public abstract class DealMessageBaseBinding extends ViewDataBinding {

  @Bindable
  protected DealMessageItem mItem;
  @Bindable
  protected DealMessageRouter mHandler;

  protected DealMessageBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
    super(bindingComponent, root_, localFieldCount);
  }

}
