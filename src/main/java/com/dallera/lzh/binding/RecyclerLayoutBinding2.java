/*
 * Binds a layout made of a RelativeLayout root and an IRecyclerView. It has no variables and no
 * observed data, and its only binding work is applying fixed left, right and top padding of 20 to
 * the root. Construction calls invalidateAll(), so the first executeBindings() pass applies the
 * padding. Later passes do nothing until the next invalidation.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallera.lzh.R;

import top.talrator.utils.BindingAdapters;
import top.talrator.irecyclerview.IRecyclerView;

public class RecyclerLayoutBinding2 extends RecyclerBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Gives the list view id slot 1 of the two-slot bindings array; slot 0 holds the root,
        // which the constructor reads.
        sViewsWithIds.put(R.id.list, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public RecyclerLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing here is observed.
        super(bindingComponent, root, 0, (IRecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, so the next executeBindings() applies the padding again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only bit ever set, so this test passes exactly after an invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setPaddingLeft(this.rootLayout, 20);
            BindingAdapters.setPaddingRight(this.rootLayout, 20);
            BindingAdapters.setPaddingTop(this.rootLayout, 20);
        }
    }

    /**
     * No variable is stored; the value is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can request a rebind.
        return false;
    }
}
