/*
 * Abstract base for an address header binding, which keeps seven views handed over by a subclass
 * constructor as public final fields and declares the bindable address and presenter variables.
 * The subclass supplies the setters, dirty tracking and executeBindings, and callers set the
 * variables through setAddress and setPresenter.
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

import com.dallera.lzh.tracking.ConfirmPageTracker;
import com.dallera.common.bean.Address;

public abstract class CommercialDetailHeadBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout defaultAddressLayout;
    @NonNull
    public final LinearLayout newAddressLayout;
    @NonNull
    public final RelativeLayout addressContainer;
    @NonNull
    public final TextView fullAddressText;
    @NonNull
    public final TextView consigneeText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    protected Address address;
    /**
     * Both variables may be null; CommercialDetailHeadBindingImpl null-checks them before each
     * use, in binding and in tap handling.
     */
    @Bindable
    protected ConfirmPageTracker presenter;

    /**
     * localFieldCount is forwarded to ViewDataBinding, and CommercialDetailHeadBindingImpl passes
     * 0.
     */
    protected CommercialDetailHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          LinearLayout defaultAddressLayout, LinearLayout newAddressLayout, RelativeLayout addressContainer,
                                          TextView fullAddressText, TextView consigneeText, TextView phoneText, View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.defaultAddressLayout = defaultAddressLayout;
        this.newAddressLayout = newAddressLayout;
        this.addressContainer = addressContainer;
        this.fullAddressText = fullAddressText;
        this.consigneeText = consigneeText;
        this.phoneText = phoneText;
        this.divider = divider;
    }

    /**
     * In CommercialDetailHeadBindingImpl this stores the value, marks bit 0x1 and requests a
     * rebind.
     */
    public abstract void setAddress(@Nullable Address address);

    public abstract void setPresenter(@Nullable ConfirmPageTracker presenter);

}
