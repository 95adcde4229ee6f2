/*
 * Abstract data-binding base for a crowdfunding list item. It exposes the layout's image view and
 * its name, subtitle and status text views as final fields, and declares bindable crowdFunding and
 * handler variables. Filling the views and observing the variables is left to a subclass.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.common.bean.CrowdFundingList;
import com.dallera.lzh.presenter.FlowPresenter;

public abstract class CrowdFundingBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;

    @Bindable
    protected CrowdFundingList crowdFunding;
    @Bindable
    protected FlowPresenter handler;

    /**
     * Stores the view references the subclass passes in; root and localFieldCount go straight to
     * ViewDataBinding.
     */
    protected CrowdFundingBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView image, TextView nameText, TextView subtitleText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

}
