/*
 * Abstract data-binding base for a commodity item view. It keeps the image, price and title views
 * from the inflated layout as final fields. It also holds two bindable variables, a Commodity and
 * a GoodsDetailPresenter, which a subclass sets, observes and writes into those views.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.common.bean.Commodity;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class CommodityItemBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected Commodity commodity;
    @Bindable
    protected GoodsDetailPresenter handler;

    /**
     * The subclass resolves these views from its tagged view array and passes them in; root and
     * localFieldCount go straight to ViewDataBinding.
     */
    protected CommodityItemBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView image, TextView priceText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
