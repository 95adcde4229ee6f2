/*
 * Holds the views of one address row and declares its two variables: the address it shows and the
 * presenter that gets its actions. The views are a check box, a layout and texts for consignee,
 * phone, address, edit, action and default label. They are final and set once in the constructor.
 * The variables are protected so a subclass can store them in its setters. AddressItemBinding2
 * reads handler and address inside its check box listener, and checks the handler for null before
 * calling it.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dallera.common.bean.Address;
import com.dallera.lzh.presenter.AddressListPresenter;

/**
 * Base of AddressItemBinding: the views it passes on and the variables it sets.
 */
public abstract class BaseAddressItemBinding extends ViewDataBinding {

    /**
     * Bindable, so the data binding library gives it a property id; it may be null, as the
     * setter's parameter allows.
     */
    @Bindable
    protected Address address;

    /**
     * Read by the check box listener in AddressItemBinding2, which skips the call while this is
     * null.
     */
    @Bindable
    protected AddressListPresenter handler;

    @NonNull
    public final CheckBox defaultCheck;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView defaultLabel;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView tvEditAddress;

    @NonNull
    public final TextView consigneeText;

    @NonNull
    public final TextView phoneText;

    protected BaseAddressItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CheckBox defaultCheck, LinearLayout itemLayout, TextView addressText, TextView defaultLabel, TextView actionText, TextView tvEditAddress, TextView consigneeText, TextView phoneText) {
        super(bindingComponent, root, localFieldCount);
        this.defaultCheck = defaultCheck;
        this.itemLayout = itemLayout;
        this.addressText = addressText;
        this.defaultLabel = defaultLabel;
        this.actionText = actionText;
        this.tvEditAddress = tvEditAddress;
        this.consigneeText = consigneeText;
        this.phoneText = phoneText;
    }

    /**
     * Left to the subclass; a null address is accepted, as the annotation on the parameter shows.
     */
    public abstract void setAddress(@Nullable Address address);

    public abstract void setHandler(@Nullable AddressListPresenter handler);
}
