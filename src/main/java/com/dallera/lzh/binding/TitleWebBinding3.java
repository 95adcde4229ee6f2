/*
 * Binds a layout whose root LinearLayout holds a title bar and a WebView, which mapBindings
 * gathers into three slots. The private constructor casts the slots into the base fields, clears
 * the root's tag, attaches the binding to the root and calls invalidateAll(), which sets the only
 * dirty bit and requests a rebind. executeBindings() just clears the flags, so a pass changes no
 * views, and hasPendingBindings() only reports whether that clear is still pending.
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

public class TitleWebBinding3 extends TitleWebBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TitleWebBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, plus the ids mapped to slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleWebBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title bar and slot 2 the WebView, matching the static table.
        // localFieldCount 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (CommonTitleBar) bindings[1]
                , (WebView) bindings[2]
        );
        this.mboundView0 =  ( LinearLayout ) bindings[0];
        // Clears the tag that mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so all fields are set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used, and executeBindings() applies nothing for it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there are no cases and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared, so hasPendingBindings() returns false after a pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids come from two R classes. An id missing from the layout leaves its slot null.
        sViewsWithIds.put(com.dallera.lzh.R.id.titleBar, 1);
        sViewsWithIds.put(com.hehui.fiveplus.R.id.webView, 2);
    }
}
