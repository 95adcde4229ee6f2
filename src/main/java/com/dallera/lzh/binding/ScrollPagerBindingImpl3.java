/*
 * Binds a layout made of a container and an IScrollPager, with no variables and no observables.
 * The only bound value is a fixed height on the pager, set when invalidateAll flags bit 0. The
 * constructor takes the pager from bindings[1] and passes it to the base class, which stores it.
 */
package com.dallera.lzh.binding;

import android.support.annotation.Nullable;

public class ScrollPagerBindingImpl3 extends ScrollPagerBinding4 {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: fixed layout values
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;

    public ScrollPagerBindingImpl3(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // There are two slots: the container in bindings[0] and the pager in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScrollPagerBindingImpl3(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.talrelin.fastandroiddev3.ui.IScrollPager) bindings[1]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // scrollPager is already assigned by the base constructor, so its tag can be cleared here.
        this.scrollPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; it stands for the fixed height.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The height is applied only on a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            top.talrator.utils.BindingAdapters.setHeight(this.scrollPager, 340);
        }
    }
}
