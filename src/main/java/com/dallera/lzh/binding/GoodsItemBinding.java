/*
 * Keeps the views of a discovery goods item for its concrete binding: a RelativeLayout field named
 * root, an image and six text views for labels, price and title. Its bindable variables are a
 * DiscoveryGoods bean and a BrandRouter presenter. The constructor gives the binding's own root
 * view to ViewDataBinding and stores the other views in final public fields.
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
import com.dallera.lzh.bean.DiscoveryGoods;
import com.dallera.lzh.presenter.BrandRouter;

/**
 * Base of GoodsItemBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class GoodsItemBinding extends ViewDataBinding {

    @Bindable
    protected DiscoveryGoods goods;

    @Bindable
    protected BrandRouter presenter;

    /**
     * Not the binding's root view. That view is root_ in the constructor and is handed to
     * ViewDataBinding, while this field holds a separate RelativeLayout passed as root.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView limitBuyLabel;

    @NonNull
    public final TextView businessesGetLabel;

    @NonNull
    public final TextView collectText;

    @NonNull
    public final TextView lzhSelfLabel;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    /**
     * root_ and root are different arguments: root_ goes to super as the binding's root, and root
     * is stored in the field of the same name. Swapping them compiles, because a RelativeLayout is
     * a View, but it gives the binding the wrong root.
     */
    protected GoodsItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, RelativeLayout root, ImageView image, TextView limitBuyLabel, TextView businessesGetLabel, TextView collectText, TextView lzhSelfLabel, TextView priceText, TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.image = image;
        this.limitBuyLabel = limitBuyLabel;
        this.businessesGetLabel = businessesGetLabel;
        this.collectText = collectText;
        this.lzhSelfLabel = lzhSelfLabel;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public abstract void setGoods(@Nullable DiscoveryGoods goods);

    /**
     * The presenter variable has the type BrandRouter here, not FlowPresenter as in the flow
     * bindings.
     */
    public abstract void setPresenter(@Nullable BrandRouter presenter);
}
