/*
 * Keeps the five views of an order address layout, which a subclass constructor passes in after
 * finding them in the inflated layout, together with the Address variable they show. setAddress is
 * left to the subclass; in OrderItemBinding3 a setter of this kind stores the value, sets a dirty
 * bit and requests a rebind.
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
import com.dallera.common.bean.Address;

/**
 * Base of OrderAddressBinding: the views it passes on and the variables it sets.
 */
public abstract class OrderAddressBindingBase extends ViewDataBinding {

    /**
     * The field is protected so the subclass's setter can store the value and its bindings pass
     * can read it.
     */
    @Bindable
    protected Address address;

    @NonNull
    public final RelativeLayout rlDis;

    @NonNull
    public final TextView fullAddressView;

    @NonNull
    public final TextView consigneeView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final View view1;

    /**
     * localFieldCount is the number of observables the subclass watches, passed up unchanged to
     * ViewDataBinding.
     */
    protected OrderAddressBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rlDis, TextView fullAddressView, TextView consigneeView, TextView phoneView, View view1) {
        super(bindingComponent, root, localFieldCount);
        this.rlDis = rlDis;
        this.fullAddressView = fullAddressView;
        this.consigneeView = consigneeView;
        this.phoneView = phoneView;
        this.view1 = view1;
    }

    /**
     * Null is accepted, so the layout must cope with having no address.
     */
    public abstract void setAddress(@Nullable Address address);
}
