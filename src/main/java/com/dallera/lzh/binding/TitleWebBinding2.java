/*
 * Binds the same title bar and web view layout as TitleWebBinding, with a LinearLayout root and no
 * variables. mapBindings collects the root and the views with ids titleBar and webView into three
 * slots. Slots 1 and 2 are handed to TitleWebBaseBinding. invalidateAll in the constructor queues
 * one pass, and executeBindings just consumes the dirty flag.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

/**
 * Binds the refund web page: title bar and web view.
 */
public class TitleWebBinding2 extends TitleWebBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallera.lzh.R.id.titleBar, 1);
        // Slot numbers for mapBindings: titleBar goes to slot 1 and webView to slot 2, with the
        // root in slot 0. That makes three slots, matching the 3 passed below.
        sViewsWithIds.put(com.dallera.lzh.R.id.webView, 2);
    }

    @NonNull
    private final LinearLayout rootView;

    /** One bit per variable, then one for the first full pass. */
    private long mDirtyFlags = -1;

    public TitleWebBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleWebBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonTitleBar) bindings[1]
                , (WebView) bindings[2]);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-pass bit is the only one, since the layout has no variables, so plain
            // assignment is enough.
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
        // There are no variables to set, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing under the lock keeps a concurrent invalidateAll from
        // being lost: its bit survives into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
    }
}
