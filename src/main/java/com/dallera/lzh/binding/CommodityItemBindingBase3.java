/*
 * Base for item bindings that show an image with a price and a title. It keeps the three views,
 * set once by the constructor, and three @Bindable variables (commodity, flow, presenter) that a
 * subclass fills through its setters and reads in executeBindings and in its click handling.
 * ViewDataBinding gets the binding component, the root and the observed field count.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.common.model.FlowModel;
import com.dallera.common.model.GuessYouLikeModel;

public abstract class CommodityItemBindingBase3 extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected GuessYouLikeModel.CommoditysEntity commodity;
    @Bindable
    protected FlowModel.FlowsEntity flow;
    @Bindable
    protected com.dallera.lzh.presenter.FlowPresenter presenter;

    protected CommodityItemBindingBase3(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView image
        , TextView price
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.price = price;
        this.title = title;
    }
}
