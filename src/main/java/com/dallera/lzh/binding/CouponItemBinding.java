/*
 * Binds one coupon row. setCoupon and setHandler store the model and the presenter, set bits in
 * mDirtyFlags under a lock and ask for a rebind, and executeBindings later uses those bits to
 * update the views. Bit 0x1 means the coupon or one of its observed properties changed, 0x2 means
 * the handler changed, and 0x4 means a full invalidate that also applies the fixed sizes, margins
 * and click listener. The coupon drives the status button's text, color and background and every
 * text field. The handler is read only when the status button is clicked, in onPositionClick.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.model.GetCouponModel;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import top.talrator.utils.BindingAdapters;

public class CouponItemBinding extends CouponBaseBinding implements PositionClickListener.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only ll_money is placed by id, into slot 13, which the constructor casts to the
        // LinearLayout it hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_money, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout moneyLayout;
    @NonNull
    private final RelativeLayout couponLayout;
    @NonNull
    private final RelativeLayout statusLayout;
    @NonNull
    private final RelativeLayout ruleLayout;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Every bit starts set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into a 14-slot array, indices 0 to 13, which
        // the private constructor unpacks by fixed position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 is the count of observed local fields; slot 0 is the one setCoupon registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (LinearLayout)views[13]
                , (TextView)views[12]
                , (TextView)views[8]
                , (TextView)views[4]
                , (TextView)views[9]
                , (TextView)views[7]
                , (TextView)views[10]
                , (TextView)views[3]
                , (TextView)views[5]
        );
        this.rootLayout = (LinearLayout)views[0];
        this.rootLayout.setTag(null);
        this.moneyLayout = (RelativeLayout)views[1];
        this.moneyLayout.setTag(null);
        this.couponLayout = (RelativeLayout)views[11];
        this.couponLayout.setTag(null);
        this.statusLayout = (RelativeLayout)views[2];
        this.statusLayout.setTag(null);
        this.ruleLayout = (RelativeLayout)views[6];
        this.ruleLayout.setTag(null);
        this.statusButton.setTag(null);
        this.symbolText.setTag(null);
        this.denominationText.setTag(null);
        this.remarkText.setTag(null);
        this.couponNameText.setTag(null);
        this.timeText.setTag(null);
        this.ruleText.setTag(null);
        this.atLeastText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x2 bit is dropped. 0x4 alone still
                // passes the 0x5 checks in executeBindings, so the next pass refreshes both the
                // fixed layout and the coupon views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the handler bit 0x2, which causes no
            // view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 4 select the coupon and handler setters, and any other id returns false
        // without storing anything. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (3 == variableId) {
            setCoupon((GetCouponModel.CouponEntity) variable);
        }
        else if (4 == variableId) {
            setHandler((GoodsDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable GetCouponModel.CouponEntity coupon) {
        // Moves the change listener in local slot 0 onto the new coupon, so its later property
        // notices reach onFieldChange.
        updateRegistration(0, coupon);
        this.coupon = coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable GoodsDetailPresenter handler) {
        // The handler is not observed, and executeBindings never tests its bit 0x2, so a new
        // handler only takes effect at the next click on the status button.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((GetCouponModel.CouponEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupon(GetCouponModel.CouponEntity Coupon, int fieldId) {
        // Only a notice with property id 0 marks the coupon dirty and returns true; notices for
        // any other property id are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetCouponModel.CouponEntity coupon = this.coupon;
        GoodsDetailPresenter handler = this.handler;
        Drawable couponIsGetBackground = null;
        String couponIsGetText = null;
        int couponIsGetTextColor = 0;
        int couponCouponUserIdVisibility = 0;
        String stringDenomination = null;
        String remark = null;
        String couponName = null;
        String showTime = null;
        String atLeastStr = null;

        // Mask 0x5 is true for a coupon change or a full invalidate. With a null coupon the
        // defaults stand: couponIsGet is false, couponUserId is 0 and every text is null.
        if ((dirtyFlags & 0x5L) != 0) {
            long couponUserId = 0;
            boolean couponIsGet = false;

            if (coupon != null) {
                // read coupon.denomination
                stringDenomination = coupon.denomination;
                // read coupon.remark
                remark = coupon.remark;
                // read coupon.couponName
                couponName = coupon.couponName;
                // read coupon.showTime
                showTime = coupon.showTime;
                // read coupon.couponUserId
                couponUserId = coupon.couponUserId;
                // read coupon.isGet
                couponIsGet = coupon.isGet;
                // read coupon.atLeastStr
                atLeastStr = coupon.atLeastStr;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(couponIsGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // read coupon.couponUserId == -1L
            boolean couponCouponUserIdMissing = (couponUserId) == (-1L);
            // The three ternaries pick one resource set by couponIsGet, each read through
            // statusButton. True gives bg_already_get_coupon, color_999999 and coupon_already;
            // false gives radius_ccad6e, color_ccad6e and coupon_get.
            couponIsGetBackground = couponIsGet ? (getDrawableFromResource(this.statusButton, R.drawable.bg_already_get_coupon)) : (getDrawableFromResource(this.statusButton, R.drawable.radius_ccad6e));
            couponIsGetTextColor = couponIsGet ? (getColorFromResource(this.statusButton, R.color.color_999999)) : (getColorFromResource(this.statusButton, R.color.color_ccad6e));
            couponIsGetText = couponIsGet ? (this.statusButton.getResources().getString(R.string.coupon_already)) : (this.statusButton.getResources().getString(R.string.coupon_get));
            if((dirtyFlags & 0x5L) != 0) {
                if(couponCouponUserIdMissing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A couponUserId of -1 hides timeText with GONE; any other value shows it, including
            // the default 0 for a null coupon.
            couponCouponUserIdVisibility = couponCouponUserIdMissing ? View.GONE : View.VISIBLE;
        }
        // Runs only for bit 0x4, so these fixed dimensions and the statusButton click listener are
        // reapplied on each invalidateAll but not on coupon changes.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setHeight(this.moneyLayout, 200);
            BindingAdapters.setMarginLeft(this.moneyLayout, 20);
            BindingAdapters.setMarginRight(this.moneyLayout, 20);
            BindingAdapters.setMarginTop(this.moneyLayout, 20);
            BindingAdapters.setHeight(this.couponLayout, 134);
            BindingAdapters.setMarginRight(this.couponLayout, 20);
            BindingAdapters.setWidth(this.statusLayout, 220);
            BindingAdapters.setMarginLeft(this.ruleLayout, 240);
            BindingAdapters.setMarginRight(this.ruleLayout, 120);
            BindingAdapters.setOnClick(this.statusButton, mCallback);
            BindingAdapters.setTextSize(this.statusButton, 24);
            BindingAdapters.setSize(this.statusButton, 104, 46);
            BindingAdapters.setHeight(this.symbolText, 1);
            BindingAdapters.setMarginLeft(this.symbolText, 240);
            BindingAdapters.setMarginRight(this.symbolText, 20);
            BindingAdapters.setMarginTop(this.symbolText, 144);
            BindingAdapters.setTextSize(this.denominationText, 60);
            BindingAdapters.setMarginLeft(this.remarkText, 240);
            BindingAdapters.setMarginRight(this.remarkText, 20);
            BindingAdapters.setHeight(this.remarkText, 56);
            BindingAdapters.setTextSize(this.remarkText, 24);
            BindingAdapters.setMarginTop(this.couponNameText, 18);
            BindingAdapters.setTextSize(this.couponNameText, 28);
            BindingAdapters.setMarginLeft(this.timeText, 240);
            BindingAdapters.setMarginTop(this.timeText, 113);
            BindingAdapters.setTextSize(this.timeText, 20);
            BindingAdapters.setTextSize(this.ruleText, 28);
            BindingAdapters.setWidth(this.atLeastText, 220);
            BindingAdapters.setTextSize(this.atLeastText, 24);
        }
        // Applies the values computed in the 0x5 block above; with a null coupon the text views
        // receive null.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.statusButton, couponIsGetBackground);
            TextViewBindingAdapter.setText(this.statusButton, couponIsGetText);
            BindingAdapters.setTextColor(this.statusButton, couponIsGetTextColor);
            TextViewBindingAdapter.setText(this.denominationText, stringDenomination);
            TextViewBindingAdapter.setText(this.remarkText, remark);
            TextViewBindingAdapter.setText(this.couponNameText, couponName);
            TextViewBindingAdapter.setText(this.timeText, showTime);
            this.timeText.setVisibility(couponCouponUserIdVisibility);
            TextViewBindingAdapter.setText(this.atLeastText, atLeastStr);
        }
    }
    @Override
    public final void onPositionClick(int callbackArg_0, View callbackArg_1) {
        // Coupon and handler are read at click time, so the latest values set are used. A null
        // coupon is still passed to receiveCoupon, and with no handler the click does nothing.
        GetCouponModel.CouponEntity coupon = this.coupon;
        boolean handlerNull = false;
        GoodsDetailPresenter handler = this.handler;

        // handler != null
        handlerNull = (handler) != (null);


        if (handlerNull) {


            handler.receiveCoupon(coupon);
        }
    }
}
