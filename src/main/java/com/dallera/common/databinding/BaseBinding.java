/*
 * Abstract binding for the SKU picker layout. It keeps each view of that layout as a final public
 * field and declares two variables, a SkuModel and a SkuSelector. A concrete subclass implements
 * the setters, and through them decides how a new value reaches the views. It passes all the views
 * to this constructor in one fixed order, together with the root and its count of observed local
 * fields.
 */
package com.dallera.common.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.dallera.common.callback.SkuSelector;
import com.dallera.common.model.SkuModel;
import com.hhl.library.FlowTagLayout;

/**
 * Base of SkuItemBinding: the views it passes on and the variables it sets.
 */
public abstract class BaseBinding extends ViewDataBinding {

    @Bindable
    protected SkuModel sku;

    /**
     * Receives the user's picks in the SKU sheet; like sku, it may be null, as the setter
     * annotations allow.
     */
    @Bindable
    protected SkuSelector listener;

    @NonNull
    public final ImageView plusButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView commissionText;

    @NonNull
    public final View originPriceLine;

    @NonNull
    public final ImageView minusButton;

    @NonNull
    public final TextView addToCartText;

    @NonNull
    public final ImageView skuImage;

    @NonNull
    public final TextView limitTimeBuyText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final TextView originPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView buyNowText;

    @NonNull
    public final ScrollView tagScrollView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView selectHintText;

    /**
     * The tag layout for the SKU options sits inside tagScrollView.
     */
    @NonNull
    public final FlowTagLayout skuTag;

    /**
     * The parameter order must match the order in which the subclass passes its views. Several
     * parameters share a type, such as the ten TextViews, so a swap would still compile and
     * quietly bind the wrong view.
     */
    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView plusButton, ImageView closeButton, TextView commissionText, View originPriceLine, ImageView minusButton, TextView addToCartText, ImageView skuImage, TextView limitTimeBuyText, View topDivider, View bottomDivider, TextView countLabel, TextView originPriceText, TextView priceText, TextView buyNowText, ScrollView tagScrollView, TextView countText, TextView selectHintText, FlowTagLayout skuTag) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.plusButton = plusButton;
        this.closeButton = closeButton;
        this.commissionText = commissionText;
        this.originPriceLine = originPriceLine;
        this.minusButton = minusButton;
        this.addToCartText = addToCartText;
        this.skuImage = skuImage;
        this.limitTimeBuyText = limitTimeBuyText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.countLabel = countLabel;
        this.originPriceText = originPriceText;
        this.priceText = priceText;
        this.buyNowText = buyNowText;
        this.tagScrollView = tagScrollView;
        this.countText = countText;
        this.selectHintText = selectHintText;
        this.skuTag = skuTag;
    }

    /**
     * Abstract, so code holding only a BaseBinding can still set the model.
     */
    public abstract void setSku(@Nullable SkuModel sku);

    /**
     * Setting null is allowed; the subclass decides what a missing listener does to the click
     * handlers.
     */
    public abstract void setListener(@Nullable SkuSelector listener);
}
