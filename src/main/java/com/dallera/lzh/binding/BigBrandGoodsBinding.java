/*
 * Holds the views of one goods card and the two variables it is bound with: the brand item it
 * shows and the index header controller it reports to. The views are an image and texts for badge,
 * title, subtitle, price and original price. They are fixed at construction. The variables live in
 * protected Bindable fields that the subclass setters write.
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
import com.dallera.lzh.model.NewBigBrand;
import com.dallera.lzh.ui3.home.IndexHeaderController;

/**
 * Base of BigBrandGoodsBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class BigBrandGoodsBinding extends ViewDataBinding {

    /**
     * Bindable, so a subclass can announce a new item through notifyPropertyChanged; null before
     * setBigBrand.
     */
    @Bindable
    protected NewBigBrand bigBrand;

    /**
     * Named viewModel but typed as IndexHeaderController; callers pass it through setViewModel.
     */
    @Bindable
    protected IndexHeaderController viewModel;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    /**
     * Root and observed field count go to ViewDataBinding first; each view argument is then stored
     * in the field of the same name.
     */
    protected BigBrandGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView goodsImage, TextView badgeText, TextView originalPriceText, TextView subtitleText, TextView priceText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.goodsImage = goodsImage;
        this.badgeText = badgeText;
        this.originalPriceText = originalPriceText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public abstract void setBigBrand(@Nullable NewBigBrand bigBrand);

    public abstract void setViewModel(@Nullable IndexHeaderController viewModel);
}
