/*
 * Holds the views of one commodity card: a layout, an image, three badges, a price and a name,
 * plus the commodity entity and click handler it is bound with. The constructor takes the
 * binding's root view separately from a RelativeLayout that is stored in a field also named root.
 * These are two different arguments, so keep them apart when changing this class.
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
import com.dallera.lzh.presenter.DiscoveryClickHandler;
import com.dallera.common.model.GuessYouLikeModel.CommoditysEntity;

/**
 * Base of CommodityItemBinding2: the views it passes on and the variables it sets.
 */
public abstract class CommodityItemBindingBase2 extends ViewDataBinding {

    @Bindable
    protected CommoditysEntity commodity;

    @Bindable
    protected DiscoveryClickHandler handler;

    /**
     * Not the view returned by getRoot; this is the RelativeLayout passed as the fourth
     * constructor argument, while getRoot gives the view handed to ViewDataBinding.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView limitBuyBadge;

    @NonNull
    public final TextView businessesGetBadge;

    @NonNull
    public final TextView lzhSelfBadge;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView nameView;

    /**
     * root_ goes to the super call as the binding's root, and root is stored in the field;
     * swapping them would make getRoot return the other view.
     */
    protected CommodityItemBindingBase2(DataBindingComponent bindingComponent, View root_, int localFieldCount, RelativeLayout root, ImageView image, TextView limitBuyBadge, TextView businessesGetBadge, TextView lzhSelfBadge, TextView priceView, TextView nameView) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.image = image;
        this.limitBuyBadge = limitBuyBadge;
        this.businessesGetBadge = businessesGetBadge;
        this.lzhSelfBadge = lzhSelfBadge;
        this.priceView = priceView;
        this.nameView = nameView;
    }

    public abstract void setCommodity(@Nullable CommoditysEntity commodity);

    public abstract void setHandler(@Nullable DiscoveryClickHandler handler);
}
