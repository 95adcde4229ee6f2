/*
 * Keeps seven views and two bindable variables, a CountdownViewModel and an Order, for a subclass
 * that fills the views from those variables. The subclass passes the views in through the
 * constructor in a fixed parameter order and implements both setters. Nothing here reads the
 * variables; they are protected so the subclass's bindings pass can use them.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dallera.common.bean.Order;
import com.dallera.order.viewmodel.CountdownViewModel;

/**
 * Base of OrderStoreItemBinding: the views it passes on and the variables it sets.
 */
public abstract class OrderDetailView extends ViewDataBinding {

    /**
     * The field is named itemInfo, but its setter is setViewModel, so the subclass stores that
     * setter's argument here.
     */
    @Bindable
    protected CountdownViewModel itemInfo;

    @Bindable
    protected Order order;

    @NonNull
    public final TextView subTitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView labelView;

    /**
     * Each view is stored exactly as given, so a subclass must pass them in this parameter order
     * or the fields will point at the wrong views.
     */
    protected OrderDetailView(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView subTitleView, TextView titleView, TextView priceView, TextView statusView, TextView countView, LinearLayout infoLayout, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.subTitleView = subTitleView;
        this.titleView = titleView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.countView = countView;
        this.infoLayout = infoLayout;
        this.labelView = labelView;
    }

    /**
     * Null is accepted for both variables.
     */
    public abstract void setViewModel(@Nullable CountdownViewModel itemInfo);

    public abstract void setOrder(@Nullable Order order);
}
