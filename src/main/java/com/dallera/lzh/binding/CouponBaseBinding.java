/*
 * Holds the views of one coupon together with the coupon entity and the goods detail presenter.
 * The views are a money layout, a status button, and texts for symbol, denomination, remark,
 * coupon name, time, rule and atLeastText. They are set once in the constructor. The coupon and
 * handler are protected Bindable fields that subclass setters write, so both are null until those
 * setters run.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.dallera.common.model.GetCouponModel.CouponEntity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

/**
 * Base of CouponItemBinding: the views it passes on and the variables it sets.
 */
public abstract class CouponBaseBinding extends ViewDataBinding {

    @Bindable
    protected CouponEntity coupon;

    /**
     * Named handler but typed as GoodsDetailPresenter; null unless a subclass setter writes it.
     */
    @Bindable
    protected GoodsDetailPresenter handler;

    @NonNull
    public final LinearLayout llMoney;

    /**
     * Declared as a TextView although named as a button, so it is reached only through TextView
     * methods.
     */
    @NonNull
    public final TextView statusButton;

    @NonNull
    public final TextView symbolText;

    @NonNull
    public final TextView denominationText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView couponNameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final TextView atLeastText;

    /**
     * ViewDataBinding receives root and observed field count first; the nine views are then stored
     * in the order given.
     */
    protected CouponBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llMoney, TextView statusButton, TextView symbolText, TextView denominationText, TextView remarkText, TextView couponNameText, TextView timeText, TextView ruleText, TextView atLeastText) {
        super(bindingComponent, root, localFieldCount);
        this.llMoney = llMoney;
        this.statusButton = statusButton;
        this.symbolText = symbolText;
        this.denominationText = denominationText;
        this.remarkText = remarkText;
        this.couponNameText = couponNameText;
        this.timeText = timeText;
        this.ruleText = ruleText;
        this.atLeastText = atLeastText;
    }

    public abstract void setCoupon(@Nullable CouponEntity coupon);

    public abstract void setHandler(@Nullable GoodsDetailPresenter handler);
}
