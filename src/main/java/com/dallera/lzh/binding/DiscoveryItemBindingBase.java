/*
 * Abstract base for the discovery item binding: it keeps the three views the subclass writes, and
 * the activity, commodity and handler variables that the subclass setters assign and
 * executeBindings reads.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.dallera.common.model.GuessYouLikeModel;
import com.dallera.lzh.presenter.DiscoveryClickHandler;

public abstract class DiscoveryItemBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Bindable
    protected com.dallera.common.model.DiscoveryViewModel.ActivitysEntity activity;
    @Bindable
    protected GuessYouLikeModel.CommoditysEntity commodity;
    @Bindable
    protected DiscoveryClickHandler handler;

    /**
     * localFieldCount is handed on to ViewDataBinding; the subclass passes 2, one slot each for
     * the activity and the commodity.
     */
    protected DiscoveryItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView priceView
        , android.widget.TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.priceView = priceView;
        this.titleView = titleView;
    }
}
