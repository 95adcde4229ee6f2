/*
 * Binds one selectable coupon row. It fills the same text fields as the plain coupon row, but
 * toggles between a select icon and the middle layout based on the coupon's select flag, and sends
 * clicks on the denomination view to ConfirmPageTracker.selectCoupon. Setters and the coupon's
 * change notifications set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * then takes and clears those bits: 0x1 for the coupon, 0x2 for the tracker and 0x4 for a full
 * rebind. Only the 0x1 and 0x4 bits lead to view updates.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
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

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.RedPacketModel;
import com.dallera.lzh.tracking.ConfirmPageTracker;

public class CouponSelectItemBinding extends CouponSelectBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_money is found by resource id and lands in slot 13 of the 14-slot array; every other
        // slot comes from binding tags.
        sViewsWithIds.put(R.id.ll_money, 13);
    }

    /**
     * Holds every bit until invalidateAll in the constructor sets it to 0x4; it is always read and
     * written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mLayoutLeft;
    @NonNull
    private final ImageView mSelectIcon;
    @NonNull
    private final RelativeLayout mLayoutMid;
    @NonNull
    private final TextView mDenomination;
    @NonNull
    private final RelativeLayout mLayoutRight;
    @NonNull
    private final RelativeLayout mLayoutTop;
    /**
     * Created once in the constructor with this binding as callback; it is attached to
     * mDenomination only in the full-rebind branch.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    public CouponSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 14 slots; the private constructor below casts each slot to its
        // widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CouponSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the coupon. Slots 3, 4, 5, 7, 8, 9, 10 and 13 feed
        // the base class's fields, while 0, 1, 2, 6, 11 and 12 become the private views below.
        super(bindingComponent, root, 1, (LinearLayout) bindings[13],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[5]);
        this.mLayoutLeft = (RelativeLayout) bindings[0];
        // Drops the mapping tag from the view; each tag-mapped view that follows is handled the
        // same way.
        this.mLayoutLeft.setTag(null);
        this.mSelectIcon = (ImageView) bindings[1];
        this.mSelectIcon.setTag(null);
        this.mLayoutMid = (RelativeLayout) bindings[11];
        this.mLayoutMid.setTag(null);
        this.mDenomination = (TextView) bindings[12];
        this.mDenomination.setTag(null);
        this.mLayoutRight = (RelativeLayout) bindings[2];
        this.mLayoutRight.setTag(null);
        this.mLayoutTop = (RelativeLayout) bindings[6];
        this.mLayoutTop.setTag(null);
        this.dividerText.setTag(null);
        this.denominationText.setTag(null);
        this.remarkText.setTag(null);
        this.couponNameText.setTag(null);
        this.timeText.setTag(null);
        this.unitText.setTag(null);
        this.atLeastText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which the 0x5 test also covers, so the first pass
            // applies sizes, text and icon visibility together.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first executeBindings, and again after any
            // setter or whole-coupon notification.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Id 3 sets the coupon and id 4 the tracker; other ids return false. A mismatched value
        // type fails the cast with ClassCastException.
        if (3 == variableId) {
            setCoupon((RedPacketModel.CouponsEntity) value);
        } else if (4 == variableId) {
            setPresenter((ConfirmPageTracker) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable RedPacketModel.CouponsEntity model) {
        // Puts the coupon in observable slot 0 so whole-object change notifications route to
        // onCouponChange.
        updateRegistration(0, model);
        this.coupon = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the same id 3 that setVariable accepts for the coupon.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ConfirmPageTracker model) {
        this.presenter = model;
        synchronized (this) {
            // Bit 0x2 is not tested when views are updated; the tracker is only read when a click
            // comes in.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the coupon; no other slot is registered, so other ids fall through
                // to false.
                return onCouponChange((RedPacketModel.CouponsEntity) object, fieldId);
        }
        return false;
    }

    private boolean onCouponChange(RedPacketModel.CouponsEntity Coupon, int fieldId) {
        // Only field id 0, the data-binding id for all properties, marks the coupon dirty. A
        // single-property notification, such as a changed select flag alone, returns false and
        // does not redraw the row.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock so bits set by other threads during the update
        // start a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean select = false;
        String atLeastStr = null;
        String remark = null;
        int modelSelectViewGONEViewVISIBLE = 0;
        int modelSelectViewVISIBLEViewGONE = 0;
        String couponName = null;
        String time = null;
        String denomination = null;
        RedPacketModel.CouponsEntity coupon = this.coupon;
        ConfirmPageTracker presenter = this.presenter;

        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                // A null coupon leaves every string null and select false.
                if (coupon != null) {
                    // read coupon.denomination
                    denomination = coupon.getDenomination();
                    // read coupon.select
                    select = coupon.isSelect();
                    // read coupon.remark
                    remark = coupon.getRemark();
                    // read coupon.couponName
                    couponName = coupon.getCouponName();
                    // read coupon.time
                    time = coupon.getTime();
                    // read coupon.atLeastStr
                    atLeastStr = coupon.getAtLeastStr();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (select) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }

                // Example: select true gives mLayoutMid GONE and the select icon VISIBLE. Select
                // false, which includes a null coupon, gives the reverse, so each pass shows
                // exactly one of the two.
                modelSelectViewGONEViewVISIBLE = ((select) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                modelSelectViewVISIBLEViewGONE = ((select) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // flag 0x4 marks a full rebind; sizes are applied only then
        if ((dirtyFlags & 0x4L) != 0) {
            top.talrator.utils.BindingAdapters.setHeight(this.mLayoutLeft, 200);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.mLayoutLeft, 20);
            top.talrator.utils.BindingAdapters.setMarginRight(this.mLayoutLeft, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.mLayoutLeft, 20);
            top.talrator.utils.BindingAdapters.setHeight(this.mLayoutMid, 134);
            top.talrator.utils.BindingAdapters.setMarginRight(this.mLayoutMid, 20);
            // The click listener is attached only when 0x4 is set, so it is bound once per full
            // rebind rather than on every coupon change.
            top.talrator.utils.BindingAdapters.setOnClick(this.mDenomination, mCallback);
            top.talrator.utils.BindingAdapters.setTextSize(this.mDenomination, 24);
            top.talrator.utils.BindingAdapters.setSize(this.mDenomination, 104, 46);
            top.talrator.utils.BindingAdapters.setWidth(this.mLayoutRight, 220);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.mLayoutTop, 240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.mLayoutTop, 120);
            top.talrator.utils.BindingAdapters.setHeight(this.dividerText, 1);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.dividerText, 240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.dividerText, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.dividerText, 144);
            top.talrator.utils.BindingAdapters.setTextSize(this.denominationText, 60);
            top.talrator.utils.BindingAdapters.setHeight(this.remarkText, 56);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.remarkText, 240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.remarkText, 20);
            top.talrator.utils.BindingAdapters.setTextSize(this.remarkText, 24);
            top.talrator.utils.BindingAdapters.setMarginTop(this.couponNameText, 18);
            top.talrator.utils.BindingAdapters.setTextSize(this.couponNameText, 28);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.timeText, 240);
            top.talrator.utils.BindingAdapters.setMarginTop(this.timeText, 113);
            top.talrator.utils.BindingAdapters.setTextSize(this.timeText, 20);
            top.talrator.utils.BindingAdapters.setTextSize(this.unitText, 28);
            top.talrator.utils.BindingAdapters.setWidth(this.atLeastText, 220);
            top.talrator.utils.BindingAdapters.setTextSize(this.atLeastText, 24);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility and text are applied together under the same 0x5 test that computed them,
            // so they cannot get out of step within a pass.
            this.mSelectIcon.setVisibility(modelSelectViewVISIBLEViewGONE);
            this.mLayoutMid.setVisibility(modelSelectViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.denominationText, denomination);
            TextViewBindingAdapter.setText(this.remarkText, remark);
            TextViewBindingAdapter.setText(this.couponNameText, couponName);
            TextViewBindingAdapter.setText(this.timeText, time);
            TextViewBindingAdapter.setText(this.atLeastText, atLeastStr);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // model
        RedPacketModel.CouponsEntity model = coupon;
        // presenter
        ConfirmPageTracker presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // With no tracker set the click is ignored; the current coupon, possibly null, is passed
        // to selectCoupon.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.selectCoupon(model);
        }
    }
}
