/*
 * Holds six views of a commodity card and declares two bindable variables, a NewCommodities entry
 * and a FlowPresenter. A concrete subclass sets both through the abstract setters.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dallera.common.model.IndexFragmentTopModel.NewCommodities;
import com.dallera.lzh.presenter.FlowPresenter;

/**
 * Base of NewCommodityItemBinding: the views it passes on and the variables it sets.
 */
public abstract class ItemIndexHeadMajorSuitBinding extends ViewDataBinding {

    @Bindable
    protected NewCommodities commodity;

    /**
     * A FlowPresenter bound beside the commodity. It is the same presenter type that the home page
     * header binding declares.
     */
    @Bindable
    protected FlowPresenter presenter;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView bannerImage;

    /**
     * oldPrice and priceText are separate TextViews, passed in that order.
     */
    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    /**
     * Two ImageView parameters come first, then four TextView parameters. Swapping two of the same
     * type compiles but binds the wrong view.
     */
    protected ItemIndexHeadMajorSuitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView backgroundImage, ImageView bannerImage, TextView oldPrice, TextView priceText, TextView nameText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.bannerImage = bannerImage;
        this.oldPrice = oldPrice;
        this.priceText = priceText;
        this.nameText = nameText;
        this.titleText = titleText;
    }

    public abstract void setCommodity(@Nullable NewCommodities commodity);

    public abstract void setPresenter(@Nullable FlowPresenter presenter);
}
