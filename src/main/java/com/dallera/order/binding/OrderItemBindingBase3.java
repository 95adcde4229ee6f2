/*
 * Holds the nine views and two bindable variables of the row that OrderItemBinding3 binds. That
 * class casts the views out of its bindings array in this constructor's parameter order, which is
 * not array order: rootLayout is index 0, thumbnail 1 and nameText 2. It implements both setters;
 * each stores its value, sets its dirty bit and requests a rebind.
 */
package com.dallera.order.binding;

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
 * Base of OrderItemBinding3: the views it passes on and the variables it sets.
 */
public abstract class OrderItemBindingBase3 extends ViewDataBinding {

    /**
     * executeBindings reads the item for every text, the image URL and nameText's visibility.
     * setItem also registers it as local field 0, so a whole-object change notification refreshes
     * the row.
     */
    @Bindable
    protected Item item;

    /**
     * The presenter sets priceText's visibility through afterSaleVisibility(item) and receives
     * both clicks. It is not observed, so only setListener refreshes what depends on it.
     */
    @Bindable
    protected OrderActionHelper presenter;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView thumbnail;

    /**
     * priceText is also the buy click target: OrderItemBinding3 wires it to source id 2, which
     * calls openSelectService.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView saleText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    protected OrderItemBindingBase3(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView nameText, ImageView thumbnail, TextView priceText, TextView originalPriceText, TextView saleText, TextView stockText, TextView tagText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.thumbnail = thumbnail;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.saleText = saleText;
        this.stockText = stockText;
        this.tagText = tagText;
        this.countText = countText;
    }

    /**
     * In setVariable, OrderItemBinding3 reaches this setter through BindingVariables.goods and
     * setListener through BindingVariables.actionHelper.
     */
    public abstract void setItem(@Nullable Item item);

    public abstract void setListener(@Nullable OrderActionHelper presenter);
}
