/*
 * Holds the views of an order item's state line and its hour, minute and second countdown fields,
 * together with the MyOrderItem they show. A concrete subclass implements setItem to fill them.
 * The constructor keeps the views after ViewDataBinding is set up with the root.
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
import com.dallera.common.bean.MyOrderItem;

/**
 * Base of OrderTimerBinding: the views it passes on and the variables it sets.
 */
public abstract class OrderTimerBaseBinding extends ViewDataBinding {

    @Bindable
    protected MyOrderItem item;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView tvLastTime1;

    @NonNull
    public final TextView tvTimeH1;

    @NonNull
    public final TextView tvTimeM1;

    @NonNull
    public final TextView tvTimeS1;

    @NonNull
    public final RelativeLayout viewgroupTimer;

    /**
     * Each view is found in the root beforehand and is marked non-null.
     */
    protected OrderTimerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView state, TextView tvLastTime1, TextView tvTimeH1, TextView tvTimeM1, TextView tvTimeS1, RelativeLayout viewgroupTimer) {
        super(bindingComponent, root, localFieldCount);
        this.state = state;
        this.tvLastTime1 = tvLastTime1;
        this.tvTimeH1 = tvTimeH1;
        this.tvTimeM1 = tvTimeM1;
        this.tvTimeS1 = tvTimeS1;
        this.viewgroupTimer = viewgroupTimer;
    }

    /**
     * Accepts null, as its annotation allows.
     */
    public abstract void setItem(@Nullable MyOrderItem item);
}
