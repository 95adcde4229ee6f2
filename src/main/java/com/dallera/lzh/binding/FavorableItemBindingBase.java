/*
 * Holds the views and the two variables of a favorable custom-made item for its concrete binding.
 * The views are two images, a progress bar, five text views and two plain line views. The
 * variables are a FavorableDingZhiBean and a DingZhiJumper listener. The concrete binding passes
 * the resolved views to the constructor, which keeps them in final public fields. The abstract
 * setters are how callers assign the two variables.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.dallera.lzh.bean.FavorableDingZhiBean;
import com.dallera.lzh.presenter.DingZhiJumper;

/**
 * Base of FavorableItemBinding: the views it passes on and the variables it sets.
 */
public abstract class FavorableItemBindingBase extends ViewDataBinding {

    @Bindable
    protected FavorableDingZhiBean favorable;

    /**
     * Typed as DingZhiJumper even though the field is named listener; the setter for it is
     * setListener.
     */
    @Bindable
    protected DingZhiJumper listener;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView statusBadge;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView brandText;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView fromPriceView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine3;

    /**
     * The ten views are stored in the order given. priceView, fromPriceView, titleText and
     * percentText are all TextViews, and viewLine1 and viewLine3 are both plain Views, so a wrong
     * order compiles but shows data in the wrong place.
     */
    protected FavorableItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView coverImage, ImageView statusBadge, ProgressBar progressBar, TextView brandText, TextView priceView, TextView fromPriceView, TextView titleText, TextView percentText, View viewLine1, View viewLine3) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.statusBadge = statusBadge;
        this.progressBar = progressBar;
        this.brandText = brandText;
        this.priceView = priceView;
        this.fromPriceView = fromPriceView;
        this.titleText = titleText;
        this.percentText = percentText;
        this.viewLine1 = viewLine1;
        this.viewLine3 = viewLine3;
    }

    /**
     * Null is accepted; what the views show then depends on the implementing subclass.
     */
    public abstract void setFavorable(@Nullable FavorableDingZhiBean favorable);

    public abstract void setListener(@Nullable DingZhiJumper listener);
}
