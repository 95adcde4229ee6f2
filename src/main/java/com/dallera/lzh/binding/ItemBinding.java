/*
 * Holds the nine views of an Item row and declares the item and callback variables that a concrete
 * subclass binds. The subclass passes the views by position and implements both setters.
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
import com.dallera.common.bean.Item;
import com.dallera.order.action.OrderActionHelper;

/**
 * Base of ItemWorkOrderBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class ItemBinding extends ViewDataBinding {

    @Bindable
    protected Item item;

    @Bindable
    protected OrderActionHelper callback;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView workOrderStateText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView pItemTitleText;

    @NonNull
    public final TextView itemTitleText;

    /**
     * statusLine is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View statusLine;

    /**
     * The six TextView parameters differ only by position. Their order must match the subclass's
     * call exactly, or text lands in the wrong view.
     */
    protected ItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout itemLayout, ImageView image, TextView actionText, TextView workOrderStateText, TextView priceText, TextView numberText, TextView pItemTitleText, TextView itemTitleText, View statusLine) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.image = image;
        this.actionText = actionText;
        this.workOrderStateText = workOrderStateText;
        this.priceText = priceText;
        this.numberText = numberText;
        this.pItemTitleText = pItemTitleText;
        this.itemTitleText = itemTitleText;
        this.statusLine = statusLine;
    }

    public abstract void setItem(@Nullable Item item);

    /**
     * Implemented by the subclass. As with setItem, null is accepted.
     */
    public abstract void setCallback(@Nullable OrderActionHelper callback);
}
