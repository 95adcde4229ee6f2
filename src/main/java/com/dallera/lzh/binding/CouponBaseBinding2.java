/*
 * Holds the views of one coupon entry together with the coupon entity and a CouponActionHelper
 * presenter. The views are a money layout and texts for divider, denomination, unit, remark,
 * coupon name, time and atLeastText. They and the coupon type are the same as in
 * CouponSelectBaseBinding; only the presenter type differs. The variables are protected Bindable
 * fields written through the abstract setters.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.dallera.lzh.model.RedPacketModel.CouponsEntity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dallera.lzh.presenter.CouponActionHelper;

/**
 * Base of CouponItemBinding2: the views it passes on and the variables it sets.
 */
public abstract class CouponBaseBinding2 extends ViewDataBinding {

    /**
     * Bindable, so a subclass can announce a new coupon with notifyPropertyChanged; null before
     * setCoupon.
     */
    @Bindable
    protected CouponsEntity coupon;

    /**
     * Named presenter but typed as CouponActionHelper; set through setPresenter.
     */
    @Bindable
    protected CouponActionHelper presenter;

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final TextView dividerText;

    @NonNull
    public final TextView denominationText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView couponNameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView atLeastText;

    /**
     * Arguments follow the field order, so a subclass must pass the views in that same order after
     * root and the observed field count.
     */
    protected CouponBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llMoney, TextView dividerText, TextView denominationText, TextView remarkText, TextView couponNameText, TextView timeText, TextView unitText, TextView atLeastText) {
        super(bindingComponent, root, localFieldCount);
        this.llMoney = llMoney;
        this.dividerText = dividerText;
        this.denominationText = denominationText;
        this.remarkText = remarkText;
        this.couponNameText = couponNameText;
        this.timeText = timeText;
        this.unitText = unitText;
        this.atLeastText = atLeastText;
    }

    public abstract void setCoupon(@Nullable CouponsEntity coupon);

    public abstract void setPresenter(@Nullable CouponActionHelper presenter);
}
