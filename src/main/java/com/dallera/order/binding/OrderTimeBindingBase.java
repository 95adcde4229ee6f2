/*
 * Holds the views of an order's number, time and remark block together with the Order they show. A
 * concrete subclass implements setOrder to store the order and fill these views. The constructor
 * first passes the root view and local field count to ViewDataBinding, then keeps the eight views
 * it receives.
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
 * Base of OrderTimeBinding: the views it passes on and the variables it sets.
 */
public abstract class OrderTimeBindingBase extends ViewDataBinding {

    @Bindable
    protected Order order;

    @NonNull
    public final RelativeLayout parentOrderLayout;

    @NonNull
    public final RelativeLayout remark;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView parentOrderIdView;

    @NonNull
    public final TextView refundView;

    @NonNull
    public final TextView remarkView;

    @NonNull
    public final TextView createTimeView;

    @NonNull
    public final View view5;

    protected OrderTimeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout parentOrderLayout, RelativeLayout remark, TextView tvNumber, TextView parentOrderIdView, TextView refundView, TextView remarkView, TextView createTimeView, View view5) {
        super(bindingComponent, root, localFieldCount);
        this.parentOrderLayout = parentOrderLayout;
        this.remark = remark;
        this.tvNumber = tvNumber;
        this.parentOrderIdView = parentOrderIdView;
        this.refundView = refundView;
        this.remarkView = remarkView;
        this.createTimeView = createTimeView;
        this.view5 = view5;
    }

    /**
     * Null is allowed here; the subclass decides what the views show then.
     */
    public abstract void setOrder(@Nullable Order order);
}
