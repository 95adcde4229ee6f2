/*
 * Binds a NewMyOrderBean to the order header: the bean's warehouse text goes into nameText, and
 * the header layout is hidden when warehouse is null. Setting the bean or invalidating records a
 * dirty bit under the instance lock and requests a rebind. executeBindings then takes and clears
 * the bits and writes only the views those bits cover. Bit 0x1 means the bean changed and bit 0x2
 * means a full refresh, and only a full refresh also applies the list's side margins.
 */
package com.dallera.order.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.ui.CommonList;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.bean.NewMyOrderBean;

import top.talrator.utils.BindingAdapters;

public class NewMyOrderHeaderBinding extends NewMyOrderBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only wuliuLeftIcon is located by id, at slot 4; the other slots are filled from layout
        // tags, which is why wuliuIcon is the one view whose tag the constructor does not reset.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wuliuLeftIcon, 4);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public NewMyOrderHeaderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewMyOrderHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonList) bindings[3]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerList.setTag(null);
        this.nameText.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 bit; 0x2 alone still passes
                // the 0x3 mask, so the bean views are rewritten anyway.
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BindingVariables.bean == variableId) {
            setBean((NewMyOrderBean) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable NewMyOrderBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanIsWarehouseNull0 = false;
        java.lang.String beanWarehouse2 = null;
        NewMyOrderBean bean = this.bean;
        int beanIsWarehouseNullViewGONEViewVISIBLE = 0;

        // Mask 0x3 runs this block for a bean change or a full refresh. Example: warehouse "North"
        // gives nameText "North" and a VISIBLE header; a null bean or a null warehouse gives null
        // text and a GONE header.
        if ((dirtyFlags & 0x3L) != 0) {


                if (bean != null) {
                    beanWarehouse2 = bean.warehouse;
                }

            beanIsWarehouseNull0 = (beanWarehouse2) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                if(beanIsWarehouseNull0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                beanIsWarehouseNullViewGONEViewVISIBLE = beanIsWarehouseNull0 ? View.GONE : View.VISIBLE;
            }
        }


        // Margins of 10 are applied only on a full refresh, not when only the bean changes.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setLeftMargin(this.recyclerList, 10);
            BindingAdapters.setRightMargin(this.recyclerList, 10);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, beanWarehouse2);
            this.headerLayout.setVisibility(beanIsWarehouseNullViewGONEViewVISIBLE);
        }
    }
}
