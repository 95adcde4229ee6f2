/*
 * Concrete binding for a layout with a title bar, a WebView and a root AutoRelativeLayout, found
 * by id through mapBindings. Its dirty-flag cycle binds no values: invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings takes and clears that bit without touching a view.
 * setVariable accepts any id without storing it, and onFieldChange has no observed fields to
 * handle.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.hehui.fiveplus.R;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class TitleWebViewBindingV2Impl extends TitleWebViewBindingV2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title bar to slot 1 and web view to slot 2, both by id; the root fills slot 0.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    @NonNull
    private final AutoRelativeLayout mContainer;
    /**
     * All bits start set, so a pending binding is reported until invalidateAll narrows the value
     * to 1.
     */
    private long mDirtyFlags = -1;

    public TitleWebViewBindingV2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in total: the root and the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleWebViewBindingV2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommonTitleBar) bindings[1], (WebView) bindings[2]);
        this.mContainer = (AutoRelativeLayout) bindings[0];
        // Clears the root's binding tag after lookup; setRootTag then stores this binding on the
        // root so it can be retrieved from the view.
        this.mContainer.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable reaches this switch, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, so hasPendingBindings turns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
