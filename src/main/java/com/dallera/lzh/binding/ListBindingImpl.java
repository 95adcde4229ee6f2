/*
 * Applies fixed layout values to the four views of a list layout: padding on the list and root,
 * the divider's height, and the footer's height, left padding and text size. There are no
 * variables, so the only pass that does work is the full rebind the constructor requests through
 * invalidateAll.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.talrator.utils.BindingAdapters;

public class ListBindingImpl extends ListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final android.view.View dividerView;

    /**
     * Only bit 0x1, the full-rebind bit, is ever tested; the field starts at -1 and becomes 1 in
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 root, 1 footer, 2 divider, 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // No variables exist, so every id is answered with true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so an invalidateAll during the pass still counts for the
            // next one.
            mDirtyFlags = 0;
        }
        // All values are constants, so a repeated invalidateAll reapplies the same sizes.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setPaddingLeft(this.recyclerView, 2);

            BindingAdapters.setPaddingTop(this.rootLayout, 14);

            BindingAdapters.setHeight(this.dividerView, 2);

            BindingAdapters.setHeight(this.footerText, 80);

            BindingAdapters.setPaddingLeft(this.footerText, 30);

            BindingAdapters.setTextSize(this.footerText, 26);
        }
    }

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
