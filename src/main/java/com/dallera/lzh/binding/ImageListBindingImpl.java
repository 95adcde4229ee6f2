/*
 * Maps an image-plus-list layout to its views and applies one fixed layout setting: a right margin
 * of 40 on the image during a binding pass. It has no variables, so setVariable returns true for
 * any id without storing it and onFieldChange ignores changes. After the first pass clears the 0x1
 * bit, nothing further is bound unless invalidateAll sets it again.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

public class ImageListBindingImpl extends ImageListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the list is found by resource id, into slot 2; the image sits in slot 1 and the
        // root layout in slot 0, and those two have their tags cleared below.
        viewsWithIds.put(R.id.list, 2);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ImageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match indices 0 to 2: root layout, image and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView) bindings[2]
            );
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

        // The margin depends on no data, so it is applied only when 0x1 is set, after construction
        // and after each invalidateAll.
        if((dirtyFlags & 0x1L) != 0) {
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
