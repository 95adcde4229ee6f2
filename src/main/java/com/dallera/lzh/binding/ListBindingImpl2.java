/*
 * Binds a list screen. It resolves four views from the inflated tree, keeps the outer container
 * privately and puts the rest in the base fields, and applies fixed widths, padding, height and
 * text size to them. One dirty flag drives it: the constructor's invalidateAll() schedules the
 * first pass, and each later invalidateAll() repeats it.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ListBindingImpl2 extends ListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public ListBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each cast below depends on this order: slot 0 is the container, 1 the root layout, 2 the
        // text view and 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.list.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets rather than ORs, because 0x1 is the only flag this binding has.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so an invalidateAll() that arrives during
        // the pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flag 0x1 is set only at start and by invalidateAll(), so these sizes apply on the first pass and
        // after each invalidateAll().
        if ((dirtyFlags & 0x1L) != 0) {

            top.talrator.utils.BindingAdapters.setMinWidth(this.list, 10);
            top.talrator.utils.BindingAdapters.setPadding(this.container, 2);
            // The same value, 30, goes to the root layout's height and padding and to the text
            // view's minimum width.
            top.talrator.utils.BindingAdapters.setHeight(this.rootLayout, 30);
            top.talrator.utils.BindingAdapters.setPadding(this.rootLayout, 30);
            top.talrator.utils.BindingAdapters.setMinWidth(this.emptyText, 30);
            top.talrator.utils.BindingAdapters.setTextSize(this.emptyText, 26);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
