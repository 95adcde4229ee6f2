/*
 * Maps an image-plus-list layout to its views and, on a binding pass, gives the image fixed bottom
 * and right margins of 40. setVariable returns true for any id without storing it, and
 * onFieldChange returns false for every change. The 0x1 bit set by invalidateAll is the only
 * trigger for work in executeBindings, which clears it, so the margins are not reapplied until the
 * next invalidateAll.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

public class ImageRecyclerBindingImpl extends ImageRecyclerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the list is looked up by id, into slot 2; slot 1 holds the image and slot 0 the
        // root layout.
        viewsWithIds.put(R.id.list, 2);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ImageRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A three-slot array covers indices 0 to 2, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ImageRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView) bindings[2]
            );
        // Clears the tags of the two views not found by id, the image and then the root layout.
        this.image.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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

        // Both margins depend on no data, so they are applied only when 0x1 is set: after
        // construction and after each invalidateAll.
        if((dirtyFlags & 0x1L) != 0) {
            top.talrator.utils.BindingAdapters.setMarginBottom(this.image, 40);
            top.talrator.utils.BindingAdapters.setMarginRight(this.image, 40);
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
