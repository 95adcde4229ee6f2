/*
 * Declares the abstract binding for one commodity row. It holds the four views the layout exposes
 * and two bindable variables: the commodity being shown and the cart helper that handles its
 * clicks. A subclass fills in both and binds them.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.bean.CommonCommodity;
import com.dallera.order.action.GoPromotionCartHelper;

public abstract class CommodityItemBinding extends ViewDataBinding {
    @Bindable
    protected CommonCommodity mCommodity;
    @Bindable
    protected GoPromotionCartHelper mCommodityListener;
    @NonNull
    public final RelativeLayout vCommodityLayout;
    @NonNull
    public final ImageView commodityImage;
    @NonNull
    public final TextView commodityPrice;
    @NonNull
    public final TextView commodityTitle;

    /**
     * Stores the views handed in by the subclass. _localFieldCount tells the base class how many
     * observable slots the subclass will register.
     */
    protected CommodityItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout vCommodityLayout, ImageView commodityImage, TextView commodityPrice, TextView commodityTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vCommodityLayout = vCommodityLayout;
        this.commodityImage = commodityImage;
        this.commodityPrice = commodityPrice;
        this.commodityTitle = commodityTitle;
    }
}
