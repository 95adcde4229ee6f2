/*
 * Holds the four views of a goods-info row (root layout, title, price layout, price text) and a
 * bindable GoodsDetailPresenter. How the presenter is applied is left to a subclass.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class GoodsInfoBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    @NonNull
    public final android.widget.TextView priceText;
    // variables
    @android.databinding.Bindable
    protected GoodsDetailPresenter mGoodsInfo;

    /**
     * The views arrive already looked up and are stored unchanged in the public final fields.
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected GoodsInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView titleText
        , android.widget.LinearLayout priceLayout
        , android.widget.TextView priceText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
    }
    /**
     * Implementations store the presenter, which may be null, and schedule a rebind.
     */
    public abstract void setGoodsInfo(@Nullable GoodsDetailPresenter goodsInfo);

}
