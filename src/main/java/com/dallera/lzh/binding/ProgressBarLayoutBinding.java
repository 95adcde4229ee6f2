/*
 * Concrete binding for a LinearLayout root around one child view. Its only bound value is a fixed
 * height of 14, which BindingAdapters.setHeight applies to rootView when the dirty bit is set. It
 * declares no variables and observes no fields, so only invalidateAll, which the constructor
 * calls, sets that bit.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import top.talrator.utils.BindingAdapters;

public class ProgressBarLayoutBinding extends SingleViewBaseBinding {

    /**
     * Non-zero means a pass is pending; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout root;

    public ProgressBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the child handed to SingleViewBaseBinding;
        // viewsWithIds is null, so no slot is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ProgressBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (View) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; executeBindings sets the height only while it is present.
                dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1l) != 0) {
            // The height 14 is a constant, so it is applied once per invalidateAll and not again
            // on later passes.
            BindingAdapters.setHeight(this.rootView, 14);
        }
    }
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
