/*
 * Holds the views of an order list screen for data binding: two RecyclerViews, title and count
 * labels, a container, a divider and a stub for an empty state. It also holds a bindable
 * ShopCartPresenter that subclasses read as orderViewModel. The constructor passes the component,
 * root and local field count to ViewDataBinding and stores each view in a final field.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.order.action.ShopCartPresenter;

public abstract class OrderFragmentBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final TextView titleText;
    /**
     * Wraps a ViewStub, so the empty-state layout is not inflated until the stub is inflated
     * through this proxy.
     */
    @NonNull
    public final ViewStubProxy emptyStub;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView orderList;
    @Bindable
    protected ShopCartPresenter orderViewModel;

    protected OrderFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ViewStubProxy emptyStub
        , RelativeLayout container
        , TextView countText
        , View divider
        , RecyclerView recyclerView
        , RecyclerView orderList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.emptyStub = emptyStub;
        this.container = container;
        this.countText = countText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.orderList = orderList;
    }

}
