/*
 * Holds eight views of a product detail bar: the title, cart, chat and share TextViews, an
 * add-to-cart TextView and three dividers. It also declares the GoodsDetailPresenter variable that
 * a concrete subclass binds through setGoodsInfo.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

/**
 * Base of ProductInfoBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class ProductInfoBinding extends ViewDataBinding {

    /**
     * The field keeps the m prefix, while its setter is named setGoodsInfo.
     */
    @Bindable
    protected GoodsDetailPresenter mGoodsInfo;

    @NonNull
    public final TextView addCartButton;

    @NonNull
    public final TextView cartButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView chatButton;

    /**
     * There are three plain View dividers. They take any View, so the compiler cannot check what
     * is passed.
     */
    @NonNull
    public final View chatDivider;

    @NonNull
    public final View cartDivider;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView shareButton;

    /**
     * Five TextView and three View parameters are matched by position only.
     */
    protected ProductInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView addCartButton, TextView cartButton, TextView titleText, TextView chatButton, View chatDivider, View cartDivider, View topDivider, TextView shareButton) {
        super(bindingComponent, root, localFieldCount);
        this.addCartButton = addCartButton;
        this.cartButton = cartButton;
        this.titleText = titleText;
        this.chatButton = chatButton;
        this.chatDivider = chatDivider;
        this.cartDivider = cartDivider;
        this.topDivider = topDivider;
        this.shareButton = shareButton;
    }

    /**
     * Implemented by the subclass. null is accepted.
     */
    public abstract void setGoodsInfo(@Nullable GoodsDetailPresenter mGoodsInfo);
}
