/*
 * Binds a RelativeLayout root with two id-mapped TextViews, cartBadge and hotSearchView, which are
 * exposed as public final fields. mapBindings fills a three-slot array in the order root,
 * cartBadge, hotSearchView, and the private constructor casts each slot into its field before
 * queueing the first pass. No variables are declared, so that pass only resets the dirty flags.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds the discovery search bar; the cart badge shows the cart count.
 */
public class SearchBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallera.lzh.R.id.cartBadge, 1);
        // The numbers given here are the array slots the constructor reads below.
        sViewsWithIds.put(com.dallera.lzh.R.id.hotSearchView, 2);
    }

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cartBadge;

    @NonNull
    public final TextView hotSearchView;

    /** One bit per variable, then one for the first full pass. */
    private long mDirtyFlags = -1;

    public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 3: the root in slot 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (RelativeLayout) bindings[0];
        // A view of another type under these ids throws ClassCastException at these casts.
        this.cartBadge = (TextView) bindings[1];
        this.hotSearchView = (TextView) bindings[2];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens under the lock, so an invalidateAll racing with this pass is not
            // lost.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
    }
}
