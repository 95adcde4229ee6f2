/*
 * Binds one coupon card. setCoupon stores a RedPacketModel.CouponsEntity, registers it as
 * observable slot 0 and sets bit 0x1, and executeBindings then copies the coupon's five strings
 * into text views. Bit 0x2, which only invalidateAll sets, additionally applies fixed widths,
 * heights, margins and text sizes through BindingAdapters. When the coupon reports a change for
 * field id 0, onFieldChange sets bit 0x1, so the texts are reread on the next pass. In each pass
 * the flags are taken and cleared under the object's lock, and the layout values are applied
 * before the texts.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.model.RedPacketModel;

public class CouponItemBinding3 extends CouponItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds =  new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ll_money, 10);
    }

    /**
     * Slot 1 of the mapped array. It is not exposed by the parent and receives width 220 on a full
     * invalidate.
     */
    @NonNull
    private final RelativeLayout topLayout;

    /**
     * Slot 5 of the mapped array. It receives left margin 240 on a full invalidate.
     */
    @NonNull
    private final RelativeLayout moneyLayout;

    /**
     * Bits: 0x1 means the coupon changed and 0x2 means everything. The field starts with all bits
     * set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long dirtyFlags = -1L;

    public CouponItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 covers slots 0 through 10, the highest of which is ll_money.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private CouponItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout. Each cast must match the view type actually found in
        // its slot, or the constructor throws ClassCastException.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[10]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                );

        topLayout = (RelativeLayout) bindings[1];
        // Clears the binding tags of the tagged views. The ll_money view was found by id and has
        // no binding tag, so it is skipped.
        topLayout.setTag(null);
        moneyLayout = (RelativeLayout) bindings[5];
        moneyLayout.setTag(null);
        typeText.setTag(null);
        validityText.setTag(null);
        denominationText.setTag(null);
        remarkText.setTag(null);
        nameText.setTag(null);
        timeText.setTag(null);
        unitText.setTag(null);
        atLeastText.setTag(null);

        setRootTag(root);
        // Queues a first full pass, so the fixed layout values apply before any coupon is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside both 0x3 and 0x2, so one full pass applies the layout values and
            // also sets the texts.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the coupon id that setCoupon also passes to notifyPropertyChanged. Any other id
        // returns false.
        if (3 == variableId) {
            setCoupon((RedPacketModel.CouponsEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable RedPacketModel.CouponsEntity Coupon) {
        // Slot 0 now watches the new coupon instead of the old one. A null coupon is accepted.
        updateRegistration(0, Coupon);
        this.coupon = Coupon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((RedPacketModel.CouponsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupon(RedPacketModel.CouponsEntity object, int fieldId) {
        // Only field id 0, the all-properties notice, marks the texts dirty. Any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change made during this pass
        // leaves a new bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String couponDenomination = null;
        RedPacketModel.CouponsEntity coupon = this.coupon;
        String couponRemark = null;
        String couponCouponName = null;
        String couponTime = null;
        String couponAtLeastStr = null;

        // Runs on a coupon change or a full invalidate. A null coupon leaves all five strings
        // null, so each text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (coupon != null) {
                    // read coupon.denomination
                    couponDenomination = coupon.getDenomination();
                    // read coupon.remark
                    couponRemark = coupon.getRemark();
                    // read coupon.couponName
                    couponCouponName = coupon.getCouponName();
                    // read coupon.time
                    couponTime = coupon.getTime();
                    // read coupon.atLeastStr
                    couponAtLeastStr = coupon.getAtLeastStr();
                }
        }
        // Runs only on a full invalidate. Each number is passed unchanged to the matching
        // BindingAdapters call.
        if ((dirtyFlags & 0x2L) != 0) {

            top.talrator.utils.BindingAdapters.setWidth(this.topLayout, 220);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.moneyLayout, 240);
            top.talrator.utils.BindingAdapters.setHeight(this.typeText, (int) 200);
            top.talrator.utils.BindingAdapters.setMarginTop(this.typeText,  20);
            top.talrator.utils.BindingAdapters.setMarginRight(this.typeText,  20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.typeText, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.validityText, 240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.validityText, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.validityText, 144);
            top.talrator.utils.BindingAdapters.setHeight(this.validityText, (int) 1);
            top.talrator.utils.BindingAdapters.setTextSize(this.denominationText, 60);
            top.talrator.utils.BindingAdapters.setHeight(this.remarkText, (int) 56);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.remarkText,  240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.remarkText,  20);
            top.talrator.utils.BindingAdapters.setTextSize(this.remarkText, 24);
            top.talrator.utils.BindingAdapters.setMarginRight(this.nameText, 100);
            top.talrator.utils.BindingAdapters.setTextSize(this.nameText, 28);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.timeText,  240);
            top.talrator.utils.BindingAdapters.setMarginTop(this.timeText,  113);
            top.talrator.utils.BindingAdapters.setTextSize(this.timeText,  20);
            top.talrator.utils.BindingAdapters.setTextSize(this.unitText,  28);
            top.talrator.utils.BindingAdapters.setWidth(this.atLeastText,  220);
            top.talrator.utils.BindingAdapters.setTextSize(this.atLeastText,  24);

        }
        // Uses the same mask as the read block, so the texts are set only in passes where their
        // values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.denominationText, couponDenomination);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, couponRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, couponCouponName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, couponTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.atLeastText, couponAtLeastStr);
        }
    }
}
