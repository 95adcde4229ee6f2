/*
 * Holds the view references and bindable variables for a shopping-cart goods row layout, and
 * leaves all binding logic to a subclass. The constructor receives each view, already looked up by
 * the subclass, and stores it in a final field, so every view stays fixed for the binding's
 * lifetime. The three protected variables are marked @Bindable but are only declared here, because
 * this class has no setters for them.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.order.action.ShopCartPresenter;
import com.dallera.order.model.ShopCartGoods;

public abstract class CartGoodsEntityBindingBase extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final ImageView brandImage;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView statusText;



    /**
     * Protected and without a setter in this class, so only a subclass can assign the goods entry.
     */
    @Bindable
    protected ShopCartGoods.CartGoodsListEntity item;
    @Bindable
    protected com.dallera.order.viewmodel.StateViewModel viewModel;
    @Bindable
    protected ShopCartPresenter listener;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to reserve for the
     * subclass's updateRegistration calls. The view arguments must arrive in the same order as the
     * fields they fill.
     */
    protected CartGoodsEntityBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , ImageView goodsImage
        , ImageView brandImage
        , ImageView giftIcon
        , TextView titleText
        , RelativeLayout container
        , ImageView badgeImage
        , TextView priceText
        , TextView originalPriceText
        , TextView stockText
        , TextView countText
        , TextView tagText
        , TextView descText
        , TextView quantityText
        , TextView statusText
        ) {
        // This sets up the root view and the observer slots before any view field below is filled.
        super(bindingComponent, root, localFieldCount);
            this.checkBox = checkBox;
            this.goodsImage = goodsImage;
            this.brandImage = brandImage;
            this.giftIcon = giftIcon;
            this.titleText = titleText;
            this.container = container;
            this.badgeImage = badgeImage;
            this.priceText = priceText;
            this.originalPriceText = originalPriceText;
            this.stockText = stockText;
            this.countText = countText;
            this.tagText = tagText;

            this.descText = descText;
            this.quantityText = quantityText;
            this.statusText = statusText;
    }
}
