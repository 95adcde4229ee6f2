/*
 * Binds a list page holding a title bar and an IRecyclerView but pushes no data into them. Both
 * views are found by id in slots 1 and 2 and handed to BaseListBinding. No observable fields are
 * registered, so executeBindings only clears the dirty flags and onFieldChange always returns
 * false.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;
import com.dallera.lzh.presenter.DiscoveryClickHandler;

public class ListPageBinding extends BaseListBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    @NonNull
    private final LinearLayout mboundView0; //控件的布局
    private long mDirtyFlags = -1L;

    public ListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the absence of any updateRegistration call in this
        // class.
        super(bindingComponent, root, 0, (IRecyclerView)bindings[2], (CommonTitleBar)bindings[1]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    //设置控件数据
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; others return false.
        if (4 == variableId) {
            this.setModel((DiscoveryClickHandler)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable DiscoveryClickHandler model) {
        // Stores the handler only: no dirty bit is set, no rebind is requested, and no binding
        // code here reads model.
        this.model = model;
    }

    @Override
    protected void executeBindings() {
        long obtain = 0L;
        synchronized(this) {
            // The flags are taken and cleared so that hasPendingBindings reports false afterwards;
            // no view is changed.
            obtain = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
