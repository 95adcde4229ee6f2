/*
 * Binds the profile page's gender picker: a LinearLayout root with no variables, includes or
 * id-tagged views. mapBindings gets a single slot, which holds only the root. invalidateAll in the
 * constructor queues one pass, and executeBindings only consumes the flag. The class exists so the
 * inflated view has a binding object attached.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the gender picker of the profile page.
 */
public class ViewSelectSexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because nothing besides the root is mapped.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootView;

    /** One bit per variable, then one for the first full pass. */
    private long mDirtyFlags = -1;

    public ViewSelectSexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewSelectSexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Attaches this binding to the root so the view can hand it back later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the full-pass bit, the only one here.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so the answer is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing together under the lock keeps an invalidation made during the pass
        // from being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
    }
}
