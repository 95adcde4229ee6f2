/*
 * Abstract base for a row binding with an icon, a name view and a price view, plus two bindable
 * variables: a cart presenter and a state model. CouponItemBinding implements the two setters by
 * storing the value, marking a dirty bit and requesting a rebind.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.order.viewmodel.StateViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    @Bindable
    protected com.dallera.order.action.ShopCartPresenter order;
    @Bindable
    protected StateViewModel info;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;

    /**
     * The views are stored as given; localFieldCount goes to the binding superclass as the number
     * of observed local fields.
     */
    protected ImageTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon, TextView name, TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.name = name;
        this.price = price;
    }

    public abstract void setOrder(@Nullable com.dallera.order.action.ShopCartPresenter presenter);

    public abstract void setInfo(@Nullable StateViewModel model);
}
