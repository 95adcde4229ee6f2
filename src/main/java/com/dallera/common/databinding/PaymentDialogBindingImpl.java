/*
 * Binds the payment dialog layout to the fields of PaymentBinding and applies fixed sizes, margins
 * and paddings on its first pass. The constructor resolves 30 views into a slot array, hands them
 * to the base class and clears their binding tags. It then calls invalidateAll, which sets dirty
 * bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * object lock, and when bit 0x1 is set it calls the BindingAdapters helpers. Variables and field
 * changes set no bits, so only invalidateAll leads to another pass.
 */
package com.dallera.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.R;

public class PaymentDialogBindingImpl extends PaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array: slots 5 to 29 are found by id, while
        // slots 0 to 4 are left for the root and the views reached through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay, 5);
        sViewsWithIds.put(R.id.tv_pay_title, 6);
        sViewsWithIds.put(R.id.tv_horizontal, 7);
        sViewsWithIds.put(R.id.tv_countdown, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.rel_ali, 10);
        sViewsWithIds.put(R.id.tv_ali, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.rel_wechat, 13);
        sViewsWithIds.put(R.id.tv_wechat, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.rl_timeout, 16);
        sViewsWithIds.put(R.id.iv_time_out, 17);
        sViewsWithIds.put(R.id.tv_dis1, 18);
        sViewsWithIds.put(R.id.tv_dis2, 19);
        sViewsWithIds.put(R.id.tv_order_again, 20);
        sViewsWithIds.put(R.id.rl_pay_success, 21);
        sViewsWithIds.put(R.id.iv_payment_success, 22);
        sViewsWithIds.put(R.id.tv_payment_success, 23);
        sViewsWithIds.put(R.id.iv_pay_number, 24);
        sViewsWithIds.put(R.id.iv_rmb, 25);
        sViewsWithIds.put(R.id.tv_find_order, 26);
        sViewsWithIds.put(R.id.rl_loading, 27);
        sViewsWithIds.put(R.id.iv_loading, 28);
        sViewsWithIds.put(R.id.iv_close, 29);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public PaymentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one past the highest slot, which is 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PaymentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked. Each slot is cast to the
        // view type the base constructor expects, so a view type that differs from the layout
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[29]
            , (ImageView) bindings[28]
            , (TextView) bindings[24]
            , (ImageView) bindings[22]
            , (TextView) bindings[25]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[26]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (View) bindings[12]
            , (View) bindings[15]
        );
        // The tags that let mapBindings find these views are cleared once the views are found.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.buttonText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagText.setTag(null);
        // Marks the root so that the view can be traced back to this binding.
        setRootTag(root);
        // Schedules the first pass, which applies the fixed layout values.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and reports true without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so any bit set after the clear stays
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs only when bit 0x1 was set, that is, after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            top.talrator.utils.BindingAdapters.setPadding(this.firstCheckBox, 36, 36, 1);
            top.talrator.utils.BindingAdapters.setPadding(this.secondCheckBox, 36, 36, 1);
            top.talrator.utils.BindingAdapters.setTopMargin(this.buttonText, 43);
            top.talrator.utils.BindingAdapters.setBottomMargin(this.buttonText, 43);
            top.talrator.utils.BindingAdapters.setStartMargin(this.buttonText, 34);
            top.talrator.utils.BindingAdapters.setSize(this.buttonText, 690, 88);
            top.talrator.utils.BindingAdapters.setEndMargin(this.tagText, 40);
            top.talrator.utils.BindingAdapters.setTopPadding(this.tagText, 20);
            top.talrator.utils.BindingAdapters.setBottomPadding(this.tagText, 20);
            top.talrator.utils.BindingAdapters.setEndPadding(this.tagText, 20);
            top.talrator.utils.BindingAdapters.setStartMargin(this.tagText, 24);
        }
    }
    /**
     * All bits are set at declaration. This initializer runs right after the super call and before
     * the constructor body, which then narrows the value to 0x1 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
