/*
 * Binds a divider section with a title between two lines, holding its four views privately and
 * applying a fixed margin, text size, padding and sizes to them. There is no variable: the only
 * state is one dirty flag, set at construction and by invalidateAll(), which executeBindings()
 * reads and clears under the lock before it reapplies the values.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DividerBindingImpl extends DividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView title;
    @NonNull
    private final android.view.View topDivider;
    @NonNull
    private final android.view.View bottomDivider;

    public DividerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots, one per tagged view, with no id map because no other view
        // is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DividerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.topDivider = (android.view.View) bindings[2];
        this.topDivider.setTag(null);
        this.bottomDivider = (android.view.View) bindings[3];
        this.bottomDivider.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Schedules the first executeBindings(); the flag value alone does not start a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This layout has only one flag, 0x1, which executeBindings() tests before applying sizes.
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
        // Takes a snapshot of the flags and clears them in one locked step, so a request made
        // during the pass sets the flag again and runs on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the all-ones start value and invalidateAll() set this flag, so the sizes apply on the first
        // pass and again after each invalidateAll().
        if ((dirtyFlags & 0x1L) != 0) {

            top.talrator.utils.BindingAdapters.setMarginBottom(this.rootLayout, 40);
            top.talrator.utils.BindingAdapters.setTextSize(this.title, 26);
            top.talrator.utils.BindingAdapters.setPadding(this.title, 40);
            top.talrator.utils.BindingAdapters.setPadding(this.topDivider, 56);
            // Both dividers get the same values, padding 56 and size 268 by 1, so changing the
            // look of one line means editing both pairs of calls.
            top.talrator.utils.BindingAdapters.setSize(this.topDivider, 268, 1);
            top.talrator.utils.BindingAdapters.setPadding(this.bottomDivider, 56);
            top.talrator.utils.BindingAdapters.setSize(this.bottomDivider, 268, 1);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
