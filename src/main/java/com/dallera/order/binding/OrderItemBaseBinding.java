/*
 * Keeps six text views and two bindable variables, an OrderActionHelper and an Order, for a
 * subclass that fills and wires the views. The subclass passes the views in through the
 * constructor and implements both setters. Neither variable is observed here; a subclass decides
 * when a new value leads to a rebind.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import com.dallera.common.bean.Order;
import com.dallera.order.action.OrderActionHelper;

/**
 * Base of OrderItemBinding: the views it passes on and the variables it sets.
 */
public abstract class OrderItemBaseBinding extends ViewDataBinding {

    /**
     * Both fields are protected and are set only through the abstract setters below.
     */
    @Bindable
    protected OrderActionHelper actionHelper;

    @Bindable
    protected Order order;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView payText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView receiveText;

    /**
     * The six views are stored in parameter order, so a subclass must pass them in that order.
     */
    protected OrderItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView detailText, TextView confirmText, TextView payText, TextView deleteText, TextView cancelText, TextView receiveText) {
        super(bindingComponent, root, localFieldCount);
        this.detailText = detailText;
        this.confirmText = confirmText;
        this.payText = payText;
        this.deleteText = deleteText;
        this.cancelText = cancelText;
        this.receiveText = receiveText;
    }

    /**
     * Null is accepted for both setters.
     */
    public abstract void setActionHelper(@Nullable OrderActionHelper actionHelper);

    public abstract void setOrder(@Nullable Order order);
}
