/*
 * Holds the views of one collected item together with the collection item and the presenter that
 * handles its actions. The views are a layout, an image, an action icon, and texts for title,
 * price, collect count and two tags. They are final and set in the constructor. The item and
 * handler are protected Bindable fields that subclass setters fill, and they are null before that.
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
import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.presenter.CollectionItemPresenter;

/**
 * Base of CollectionItemBinding: the views it passes on and the variables it sets.
 */
public abstract class CollectionItemBaseBinding extends ViewDataBinding {

    /**
     * Bindable, so a subclass can announce a new item with notifyPropertyChanged and this
     * property's id.
     */
    @Bindable
    protected CollectionItem item;

    /**
     * Named handler but typed as CollectionItemPresenter; null unless setHandler has stored one.
     */
    @Bindable
    protected CollectionItemPresenter handler;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView businessesGetTag;

    @NonNull
    public final TextView collectCount;

    @NonNull
    public final TextView lzhSelfTag;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    /**
     * Hands root and observed field count to ViewDataBinding, then stores the eight views in the
     * order given.
     */
    protected CollectionItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout itemLayout, ImageView image, ImageView actionIcon, TextView businessesGetTag, TextView collectCount, TextView lzhSelfTag, TextView priceText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.image = image;
        this.actionIcon = actionIcon;
        this.businessesGetTag = businessesGetTag;
        this.collectCount = collectCount;
        this.lzhSelfTag = lzhSelfTag;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable CollectionItem item);

    public abstract void setHandler(@Nullable CollectionItemPresenter handler);
}
