/*
 * Binds a LinearLayout holding a scroll pager and gives the pager a fixed height on the binding
 * pass. The constructor takes the container from slot 0 and the pager from slot 1, then
 * invalidateAll sets the only dirty bit, 0x1. There are no variables or observable fields, so
 * executeBindings does work only when invalidateAll has set that bit.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import top.talrator.utils.BindingAdapters;

public class ScrollPagerBindingImpl2 extends ScrollPagerBinding3  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public ScrollPagerBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScrollPagerBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrelin.fastandroiddev3.ui.IScrollPager) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.scrollPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one bit executeBindings tests, and the height of 312 is applied
                // whenever it is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so hasPendingBindings reports false
            // once this pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setHeight(this.scrollPager, 312);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
