/*
 * Abstract base for a layout that wraps a scroll pager. It exposes the pager view as a final
 * IScrollPager reference, set once by the subclass constructor, and declares no bindable
 * variables.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.ui.IScrollPager;

public abstract class ScrollPagerBaseBinding extends ViewDataBinding {


  protected ScrollPagerBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , IScrollPager scrollPager) {
    super(bindingComponent, root_, localFieldCount);
    this.scrollPager = scrollPager;
  }
  @NonNull
  public final com.talrelin.fastandroiddev3.ui.IScrollPager scrollPager;
}
