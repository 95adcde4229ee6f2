/*
 * Gathers the views of a favorable-goods item for the concrete binding: a clickable container, two
 * images and five text labels. It also holds two bindable variables, the goods bean and a
 * FavorableGoodsJumper handler. The concrete binding passes the resolved views to the constructor,
 * which keeps them in final public fields. The abstract setters are the declared way to assign the
 * two variables.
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
import com.dallera.lzh.bean.FavorableGoodsBean;
import com.dallera.lzh.presenter.FavorableGoodsJumper;

/**
 * Base of FavorableGoodsItemBinding: the views it passes on and the variables it sets.
 */
public abstract class FavorableGoodsBaseBinding extends ViewDataBinding {

    @Bindable
    protected FavorableGoodsBean goods;

    /**
     * The handler is separate from the goods data, so one handler instance can serve many items
     * while each item gets its own bean.
     */
    @Bindable
    protected FavorableGoodsJumper handler;

    @NonNull
    public final RelativeLayout clickContainer;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView collectText;

    @NonNull
    public final TextView lzhSelfLabel;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView nameText;

    /**
     * The eight views are stored in parameter order. The two ImageViews and the five TextViews
     * share types, so passing them out of order still compiles but binds the wrong view.
     */
    protected FavorableGoodsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout clickContainer, ImageView goodsImage, ImageView badgeImage, TextView discountLabel, TextView collectText, TextView lzhSelfLabel, TextView priceText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.clickContainer = clickContainer;
        this.goodsImage = goodsImage;
        this.badgeImage = badgeImage;
        this.discountLabel = discountLabel;
        this.collectText = collectText;
        this.lzhSelfLabel = lzhSelfLabel;
        this.priceText = priceText;
        this.nameText = nameText;
    }

    /**
     * Null is allowed; the implementing subclass decides what an empty bean shows.
     */
    public abstract void setGoods(@Nullable FavorableGoodsBean goods);

    public abstract void setHandler(@Nullable FavorableGoodsJumper handler);
}
