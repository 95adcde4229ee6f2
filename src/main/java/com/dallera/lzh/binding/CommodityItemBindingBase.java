/*
 * Holds the views of one commodity card and declares the commodity shown and the router that
 * handles its link. The views are a layout, an image, a limit buy badge, a price and a title. Both
 * variables are protected Bindable fields that subclass setters fill, and the views are fixed when
 * the constructor runs.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.common.bean.CommonCommodity;
import com.dallera.lzh.presenter.GoodsLinkRouter;

/**
 * Base of CommodityItemBinding: the views it passes on and the variables it sets.
 */
public abstract class CommodityItemBindingBase extends ViewDataBinding {

    @Bindable
    protected CommonCommodity commodity;

    /**
     * Named handler but typed as GoodsLinkRouter; null unless a subclass setter writes it.
     */
    @Bindable
    protected GoodsLinkRouter handler;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView limitBuyBadge;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    /**
     * Root and observed field count go to ViewDataBinding; the five views follow in field order.
     */
    protected CommodityItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout layout, ImageView image, TextView limitBuyBadge, TextView priceText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.image = image;
        this.limitBuyBadge = limitBuyBadge;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public abstract void setCommodity(@Nullable CommonCommodity commodity);

    public abstract void setHandler(@Nullable GoodsLinkRouter handler);
}
