/*
 * Binds one coupon row. It fills text views from a RedPacketModel.CouponsEntity, applies fixed
 * sizes and margins, and sends clicks on the denomination view to
 * CouponActionHelper.openCouponLink. The mDirtyFlags bit mask carries state between calls: 0x1
 * marks a coupon change, 0x2 a presenter change and 0x4 a full rebind. Setters and coupon
 * notifications set bits under a lock and call requestRebind. executeBindings then takes and
 * clears the mask and redraws only what the set bits select.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.RedPacketModel;
import com.dallera.lzh.presenter.CouponActionHelper;

public class CouponItemBinding2 extends CouponBaseBinding2 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by resource id, not by binding tag; ll_money fills slot 12
        // of the 13-slot array mapBindings returns.
        sViewsWithIds.put(R.id.ll_money, 12);
    }

    /**
     * Holds every bit until the constructor's invalidateAll sets it to 0x4; all reads and writes
     * happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mLayoutLeft;
    @NonNull
    private final RelativeLayout mLayoutMid;
    @NonNull
    private final RelativeLayout mLayoutRight;
    @NonNull
    private final TextView mDenomination;
    @NonNull
    private final RelativeLayout mLayoutTop;
    /**
     * Built once in the constructor with this binding as its ClickCallback, and attached to the
     * denomination view only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    public CouponItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by setCoupon as slot 0. Slots 2, 3, 4, 6, 7, 8,
        // 9 and 12 go to the base class's views, and slots 0, 1, 5, 10 and 11 become the private
        // fields below, so all 13 are used.
        super(bindingComponent, root, 1, (LinearLayout) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        this.mLayoutLeft = (RelativeLayout) bindings[0];
        // Clears the tag the view carried for mapping; every tag-mapped view below gets the same
        // treatment.
        this.mLayoutLeft.setTag(null);
        this.mLayoutMid = (RelativeLayout) bindings[1];
        this.mLayoutMid.setTag(null);
        this.mLayoutRight = (RelativeLayout) bindings[10];
        this.mLayoutRight.setTag(null);
        this.mDenomination = (TextView) bindings[11];
        this.mDenomination.setTag(null);
        this.mLayoutTop = (RelativeLayout) bindings[5];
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
            // Replaces the mask rather than OR-ing it. The next pass therefore reapplies sizes and
            // the click listener, and because 0x4 lies inside the 0x5 test, it also rewrites all
            // coupon text.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Id 3 routes to setCoupon and id 4 to setPresenter; any other id returns false. A value
        // of the wrong type throws ClassCastException from the cast.
        if (3 == variableId) {
            setCoupon((RedPacketModel.CouponsEntity) value);
        } else if (4 == variableId) {
            setPresenter((CouponActionHelper) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable RedPacketModel.CouponsEntity model) {
        // Registers the coupon in observable slot 0 so its change notifications reach
        // onFieldChange.
        updateRegistration(0, model);
        this.coupon = model;
        synchronized (this) {
            // Example: with only 0x1 set, executeBindings rewrites the five texts but skips the
            // 0x4 size block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPresenter(@Nullable CouponActionHelper model) {
        this.presenter = model;
        synchronized (this) {
            // No branch of executeBindings tests bit 0x2, so a new presenter redraws nothing;
            // onPositionClick reads the field at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCouponChange((RedPacketModel.CouponsEntity) object, fieldId);
        }
        return false;
    }

    private boolean onCouponChange(RedPacketModel.CouponsEntity Coupon, int fieldId) {
        // Field id 0 is the data-binding id for all properties. Only that notification marks the
        // coupon dirty and returns true; a notification for a single property id returns false and
        // leaves the row as drawn.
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
        // Snapshots and clears the mask under the lock, so a setter running during the update sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String atLeastStr = null;
        String remark = null;
        String couponName = null;
        String time = null;
        String denomination = null;
        RedPacketModel.CouponsEntity coupon = this.coupon;
        CouponActionHelper presenter = this.presenter;

        // 0x5 is the coupon bit plus the full-rebind bit. With a null coupon every string stays
        // null, and null is what the text views receive.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if (coupon != null) {
                    // read coupon.denomination
                    denomination = coupon.getDenomination();
                    // read coupon.remark
                    remark = coupon.getRemark();
                    // read coupon.couponName
                    couponName = coupon.getCouponName();
                    // read coupon.time
                    time = coupon.getTime();
                    // read coupon.atLeastStr
                    atLeastStr = coupon.getAtLeastStr();
                }
            }
        }
        // flag 0x4 marks a full rebind; sizes are applied only then
        if ((dirtyFlags & 0x4L) != 0) {
            top.talrator.utils.BindingAdapters.setHeight(this.mLayoutLeft, 200);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.mLayoutLeft, 20);
            top.talrator.utils.BindingAdapters.setMarginRight(this.mLayoutLeft, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.mLayoutLeft, 20);
            top.talrator.utils.BindingAdapters.setWidth(this.mLayoutMid, 220);
            top.talrator.utils.BindingAdapters.setHeight(this.mLayoutRight, 134);
            top.talrator.utils.BindingAdapters.setMarginRight(this.mLayoutRight, 20);

            top.talrator.utils.BindingAdapters.setOnClick(this.mDenomination, mCallback);
            top.talrator.utils.BindingAdapters.setTextSize(this.mDenomination, 24);
            top.talrator.utils.BindingAdapters.setSize(this.mDenomination, 104, 46);

            top.talrator.utils.BindingAdapters.setMarginLeft(this.mLayoutTop, 240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.mLayoutTop, 120);

            top.talrator.utils.BindingAdapters.setHeight(this.dividerText, 1);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.dividerText, 240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.dividerText, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.dividerText, 144);

            top.talrator.utils.BindingAdapters.setTextSize(this.denominationText, 60);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.remarkText, 240);
            top.talrator.utils.BindingAdapters.setMarginRight(this.remarkText, 20);
            top.talrator.utils.BindingAdapters.setHeight(this.remarkText, 56);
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

            // A presenter-only change (0x2) skips this block, so texts change only on a coupon or
            // full rebind.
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
        CouponActionHelper presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // With no presenter the click is dropped; the coupon is passed as it stands and is null if
        // setCoupon was never called.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.openCouponLink(model);
        }
    }
}
