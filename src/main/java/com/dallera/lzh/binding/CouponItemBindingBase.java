/*
 * Holds the views of a coupon row bound to a single coupon entity, with no presenter or handler
 * variable. The views are a money layout, a RelativeLayout field named typeText, and texts for
 * validity, denomination, unit, remark, name, time and atLeastText. Fields and constructor match
 * CouponListItemBindingBase one for one.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.lzh.model.RedPacketModel.CouponsEntity;

/**
 * Base of CouponItemBinding3: the views it passes on and the variables it sets.
 */
public abstract class CouponItemBindingBase extends ViewDataBinding {

    /**
     * The only variable here; no presenter field is declared, so any click target must come from
     * elsewhere.
     */
    @Bindable
    protected CouponsEntity coupon;

    @NonNull
    public final LinearLayout llMoney;

    /**
     * Named like a text view but declared as RelativeLayout, so it is a container and not a
     * TextView.
     */
    @NonNull
    public final RelativeLayout typeText;

    @NonNull
    public final TextView validityText;

    @NonNull
    public final TextView denominationText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView atLeastText;

    /**
     * Root and observed field count go to ViewDataBinding; the nine views follow, stored in field
     * order.
     */
    protected CouponItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llMoney, RelativeLayout typeText, TextView validityText, TextView denominationText, TextView remarkText, TextView nameText, TextView timeText, TextView unitText, TextView atLeastText) {
        super(bindingComponent, root, localFieldCount);
        this.llMoney = llMoney;
        this.typeText = typeText;
        this.validityText = validityText;
        this.denominationText = denominationText;
        this.remarkText = remarkText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.unitText = unitText;
        this.atLeastText = atLeastText;
    }

    public abstract void setCoupon(@Nullable CouponsEntity coupon);
}
