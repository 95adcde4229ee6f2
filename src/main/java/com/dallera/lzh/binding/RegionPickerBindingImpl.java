/*
 * Wires the region picker's views into the binding without any binding expressions. The static
 * table maps six layout ids to binding slots 1 to 6 so mapBindings can find those views by id, and
 * slot 0 holds the root layout. The presenter passed to setRegion is only stored. executeBindings
 * has nothing to apply and just clears the dirty flags.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RegionPickerBindingImpl extends RegionPickerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.hehui.fiveplus.R.id.title_layout, 1);
        sViewsWithIds.put(com.dallera.lzh.R.id.region, 2);
        sViewsWithIds.put(com.dallera.lzh.R.id.tv_region, 3);
        sViewsWithIds.put(com.dallera.lzh.R.id.wv_province, 4);
        sViewsWithIds.put(com.dallera.lzh.R.id.wv_city, 5);
        sViewsWithIds.put(com.dallera.lzh.R.id.wv_region, 6);
    }

    public RegionPickerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: index 0 for the root and 1 to 6 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RegionPickerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dallera.lzh.ui.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (kankan.wheel.widget.WheelView) bindings[5]
            , (kankan.wheel.widget.WheelView) bindings[4]
            , (kankan.wheel.widget.WheelView) bindings[6]
            );
        // this.root is the RelativeLayout field filled from slot 0, whereas the bare root passed
        // to setRootTag is the constructor's view parameter.
        this.root.setTag(null);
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
        if (4 == variableId) {
            setRegion((com.dallera.lzh.presenter.HometownPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegion(@Nullable com.dallera.lzh.presenter.HometownPresenter Region) {
        // Only stores the presenter; unlike the other setters, it sets no dirty bit, sends no
        // change notice and requests no rebind.
        this.mRegion = Region;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
