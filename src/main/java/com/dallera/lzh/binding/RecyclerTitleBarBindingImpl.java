/*
 * Wires a title bar and a list into a LinearLayout root and stores a FlowPresenter; no view
 * depends on the presenter, so binding passes only clear the dirty flags.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dallera.lzh.R;

public class RecyclerTitleBarBindingImpl extends RecyclerTitleBarBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout container;

    public RecyclerTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // Three slots: root 0, title bar 1 and list 2, the latter two placed by the ids in
        // sViewsWithIds.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerTitleBarBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, 0
            , (com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView) bindings[2]
            , (com.talrelin.fastandroiddev3.ui.CommonTitleBar) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, so hasPendingBindings reports true until the next executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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

    /**
     * Id 4 is cast to FlowPresenter, so another presenter type sent under this id throws
     * ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind, since nothing is
     * bound to it.
     */
    public void setViewModel(@Nullable com.dallera.lzh.presenter.FlowPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot serves only to clear the flags; no view is updated from it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
}
