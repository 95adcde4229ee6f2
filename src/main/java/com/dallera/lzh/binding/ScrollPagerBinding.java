/*
 * Binds a layout made of a root container and a scroll pager view, with no data variables. Binding
 * therefore only tracks the invalidate flag and clears it.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.ui.IScrollPager;
import com.dallera.lzh.R;

public class ScrollPagerBinding extends ScrollPagerBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The pager is found by its resource id and placed in slot 1, and slot 0 is the root
    // container. That gives the two slots passed to mapBindings.
    sViewsWithIds.put(R.id.scrollPager, 1);
  }
  // views
  @NonNull
  private final LinearLayout container;

  private long mDirtyFlags = -1;

  public ScrollPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 2, sIncludes, sViewsWithIds));
  }

  private ScrollPagerBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Zero observable slots, since nothing is registered. The pager cast from slot 1 is stored by
    // the base class.
    super(bindingComponent, root_, 0, (IScrollPager) bindings[1]);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any id and stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags, which makes hasPendingBindings false after the first bind; there are
    // no views to update.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
