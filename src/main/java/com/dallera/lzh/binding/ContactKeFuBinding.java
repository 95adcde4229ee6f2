/*
 * Binds a layout whose root is an AutoRelativeLayout holding a title bar, a button, a line view
 * and a WebView. The public constructor has mapBindings walk the root into a five-slot array. The
 * private constructor casts those slots into the base fields, clears the root's tag and calls
 * invalidateAll(), which sets the single dirty bit and requests a rebind. executeBindings() only
 * clears the flags, so a pass changes no views, and hasPendingBindings() only reports whether that
 * clear has happened.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class ContactKeFuBinding extends ContactBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final AutoRelativeLayout mboundView0;

    public ContactKeFuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must be one more than the highest slot in sViewsWithIds (4), or that slot
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactKeFuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the static table: slot 1 is the title bar, 2 the button, 3 the line view
        // and 4 the WebView. localFieldCount 0 means no observable is registered.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (View) bindings[3]
                , (CommonTitleBar) bindings[1]
                , (WebView) bindings[4]
        );
        this.mboundView0 =  ( AutoRelativeLayout ) bindings[0];
        // Clears the tag that mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a lookup from that view finds this instance.
        setRootTag(root);
        // Comes last so every field is assigned before the first rebind is requested.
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
            // Any nonzero value counts as pending, including the all-ones initial value before
            // invalidateAll() overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because no observable is registered, so every change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are only cleared, so hasPendingBindings() reports no pending work after a pass.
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
        // No included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids come from two R classes. If an id is absent from the inflated layout, its slot
        // stays null.
        sViewsWithIds.put(com.hehui.fiveplus.R.id.title_layout, 1);
        sViewsWithIds.put(com.dallera.lzh.R.id.contactKeFu, 2);
        sViewsWithIds.put(com.dallera.lzh.R.id.line, 3);
        sViewsWithIds.put(com.hehui.fiveplus.R.id.webView, 4);
    }
}
