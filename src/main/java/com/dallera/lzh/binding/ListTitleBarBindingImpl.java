/*
 * Maps a title-bar-and-list layout to its views without binding any data. The title bar and list
 * are located by resource id and the root layout by slot 0. executeBindings only clears the flag
 * set by invalidateAll, so hasPendingBindings is true just until the first pass. setVariable
 * returns true for every id and onFieldChange returns false for every change.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;

public class ListTitleBarBindingImpl extends ListTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The title bar goes to slot 1 and the list to slot 2 of the mapped array; these indices
        // must match the casts in the constructor below.
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.list, 2);
    }

    public ListTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ListTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes list, root layout and title bar in that order, so the slots are
        // passed as 2, 0, 1.
        super(bindingComponent, root, 0
            , (IRecyclerView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (CommonTitleBar) bindings[1]
            );
        // Only the root, which is not registered by id, has its tag cleared.
        this.rootLayout.setTag(null);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
