/*
 * Binds the list layout: the constructor maps the root, image and list views, then calls
 * invalidateAll. The only work in a binding pass is a fixed right margin on the image view,
 * applied when the full-invalidate bit is set. The FlowPresenter variable is stored but feeds no
 * view.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.R;
import com.dallera.lzh.presenter.FlowPresenter;

import top.talrator.utils.BindingAdapters;

public class RecyclerListBindingImpl extends RecyclerListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list is found by resource id into slot 2; slots 0 and 1, the root and the image,
        // come from the layout.
        sViewsWithIds.put(R.id.list, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Only bit 0x2 is ever tested, and invalidateAll sets it.
     */
    private long mDirtyFlags = -1L;

    public RecyclerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (IRecyclerView) bindings[2]);
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects the FlowPresenter; other ids return false.
        if (4 == variableId) {
            setModel((FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the field: no dirty bit is raised and no rebind is requested, and
     * executeBindings does not read it.
     */
    public void setModel(@Nullable FlowPresenter model) {
        this.model = model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass after construction and after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setMarginRight(this.imageView, 40);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
