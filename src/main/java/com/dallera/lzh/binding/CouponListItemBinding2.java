/*
 * Binds one coupon list entry. setCoupon stores a RedPacketModel.CouponsEntity, registers it as
 * observable slot 0 and sets bit 0x1, and executeBindings copies the coupon's denomination,
 * remark, name, time and minimum-amount strings into text views. The fixed widths, heights,
 * margins and text sizes go through BindingAdapters only when invalidateAll has set bit 0x2. A
 * field-id-0 change reported by the coupon sets bit 0x1 through onFieldChange, so the texts
 * refresh on the next pass. Each pass takes and clears the flags under the object's lock and
 * applies the layout values before the texts.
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

public class CouponListItemBinding2 extends CouponListItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds =  new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ll_money, 10);
    }

    /**
     * Slot 1 of the mapped array. It is kept here rather than in the parent and gets width 220 on
     * a full invalidate.
     */
    @NonNull
    private final RelativeLayout topLayout;

    /**
     * Slot 5 of the mapped array. It gets left margin 240 on a full invalidate.
     */
    @NonNull
    private final RelativeLayout moneyLayout;

    /**
     * Bits: 0x1 means the coupon changed and 0x2 means everything. The field is all ones until the
     * constructor's invalidateAll writes 0x2.
     */
    private long dirtyFlags = -1L;

    public CouponListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers slots 0 to 10, and slot 10 is the id-mapped ll_money.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private CouponListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout. The casts rely on each slot holding the declared view
        // type, and a mismatch throws ClassCastException here.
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
        // Binding tags are cleared on the tagged views only. The slot-10 view was found by id, so
        // it is not touched.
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
        // The first full pass is queued here, so the fixed sizes apply even if no coupon is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writing 0x2 rather than OR-ing works because 0x2 lies in both masks, 0x3 and 0x2, so
            // layout and texts are both redrawn.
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
        // Id 3 matches the id that setCoupon passes to notifyPropertyChanged. Other ids are
        // reported as not handled.
        if (3 == variableId) {
            setCoupon((RedPacketModel.CouponsEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable RedPacketModel.CouponsEntity Coupon) {
        // Moves the slot-0 listener from the previous coupon to this one, which may be null.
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
        // Field id 0 is the all-properties notice and marks the texts dirty. Other field ids
        // return false and redraw nothing.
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
        // Reading and clearing happen in one locked step, so a setter running during the pass sets
        // a bit that is picked up next time.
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

        // Covers a coupon change or a full invalidate. With a null coupon every string stays null,
        // and all five text views are cleared.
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
        // Full invalidate only. Each number is passed unchanged to BindingAdapters.
        if ((dirtyFlags & 0x2L) != 0) {

            top.talrator.utils.BindingAdapters.setWidth(this.topLayout, 220);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.moneyLayout, 240);
            top.talrator.utils.BindingAdapters.setHeight(this.typeText, (int) 200);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.typeText, 20);
            top.talrator.utils.BindingAdapters.setMarginRight(this.typeText,  20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.typeText, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.validityText, 240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.validityText, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.validityText,  144);
            top.talrator.utils.BindingAdapters.setHeight(this.validityText, (int) 1);
            top.talrator.utils.BindingAdapters.setTextSize(this.denominationText, 60);
            top.talrator.utils.BindingAdapters.setHeight(this.remarkText, (int) 56);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.remarkText,  240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.remarkText,  20);
            top.talrator.utils.BindingAdapters.setTextSize(this.remarkText, 24);
            top.talrator.utils.BindingAdapters.setMarginRight(this.nameText, 100);
            top.talrator.utils.BindingAdapters.setTextSize(this.nameText, 28);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.timeText,  240);
            top.talrator.utils.BindingAdapters.setMarginTop(this.timeText, 113);
            top.talrator.utils.BindingAdapters.setTextSize(this.timeText,  20);
            top.talrator.utils.BindingAdapters.setTextSize(this.unitText, 28);
            top.talrator.utils.BindingAdapters.setWidth(this.atLeastText, 220);
            top.talrator.utils.BindingAdapters.setTextSize(this.atLeastText, 24);

        }
        // Same mask as the read block, so texts are written only in passes where they were read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.denominationText, couponDenomination);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, couponRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, couponCouponName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, couponTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.atLeastText, couponAtLeastStr);
        }
    }
}
