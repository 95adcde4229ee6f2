/*
 * Maps a header-and-list layout to its views and binds no data. setVariable accepts any id without
 * storing anything, onFieldChange ignores every change, and executeBindings only clears the
 * pending flags. The single 0x1 bit set by invalidateAll makes hasPendingBindings report work
 * until that first pass runs.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.R;

public class HeaderListBindingImpl extends HeaderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Views are found by resource id into fixed slots of the mapped array: list in 1, header
        // in 2, title in 3 and back in 4; slot 0 holds the root layout.
        viewsWithIds.put(R.id.list, 1);
        viewsWithIds.put(R.id.header, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.back, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public HeaderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and the four views registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private HeaderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, since nothing is registered for observation; note the view
        // with id back is passed as image and the one with id header as container.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (IRecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because the other four views were located by id rather
        // than by tag.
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
