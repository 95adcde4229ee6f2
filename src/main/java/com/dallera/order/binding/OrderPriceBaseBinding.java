/*
 * Holds the views of an order's price block together with the Order they show. A concrete subclass
 * implements setOrder to store the order and fill these views. The constructor first hands the
 * root view and local field count to ViewDataBinding, then keeps each view it is given.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.common.bean.Order;

/**
 * Base of OrderPriceBinding: the views it passes on and the variables it sets.
 */
public abstract class OrderPriceBaseBinding extends ViewDataBinding {

    @Bindable
    protected Order order;

    @NonNull
    public final RelativeLayout money;

    @NonNull
    public final RelativeLayout redpackets;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView tvRedpackets;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final TextView totalText;

    protected OrderPriceBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout money, RelativeLayout redpackets, TextView tvMoney, TextView originalPriceText, TextView tvRedpackets, TextView discountText, TextView shippingText, TextView totalText) {
        super(bindingComponent, root, localFieldCount);
        this.money = money;
        this.redpackets = redpackets;
        this.tvMoney = tvMoney;
        this.originalPriceText = originalPriceText;
        this.tvRedpackets = tvRedpackets;
        this.discountText = discountText;
        this.shippingText = shippingText;
        this.totalText = totalText;
    }

    /**
     * Accepts null, as the annotation allows; what a null order shows depends on the implementing
     * subclass.
     */
    public abstract void setOrder(@Nullable Order order);
}
