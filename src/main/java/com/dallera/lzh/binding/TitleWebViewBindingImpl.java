/*
 * Concrete binding for the title-and-web-view layout. It finds the title bar and WebView by id,
 * keeps the root AutoRelativeLayout privately, and runs the usual dirty-flag cycle without binding
 * any values. invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears the
 * flags again.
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

public class TitleWebViewBindingImpl extends TitleWebViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both children are found by id, into slots 1 and 2; slot 0 holds the root.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    @NonNull
    private final AutoRelativeLayout mContainer;
    /**
     * The initial -1 keeps pending bindings reported until the constructor's invalidateAll sets
     * the value to 1.
     */
    private long mDirtyFlags = -1;

    public TitleWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommonTitleBar) bindings[1], (WebView) bindings[2]);
        this.mContainer = (AutoRelativeLayout) bindings[0];
        // The root's binding tag is cleared after lookup, then setRootTag attaches this binding to
        // the root view.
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
        // The value is not stored anywhere, and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable reaches this method and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are consumed; afterwards hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
