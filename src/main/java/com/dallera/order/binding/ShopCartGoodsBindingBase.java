/*
 * Abstract base for the cart shop-group binding. It holds the header views, two RecyclerViews and
 * the included promotion binding in final fields that the constructor sets once. It also declares
 * three @Bindable variables, which have no setters here, so only subclasses assign them.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.order.model.ShopCartGoods;

public abstract class ShopCartGoodsBindingBase extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    /**
     * Typed as PromotionBindingBase, so the included row can be driven through its abstract
     * setters.
     */
    @NonNull
    public final PromotionBindingBase promotionList;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final LinearLayout shopLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView recyclerNoJoin;
    @NonNull
    public final RecyclerView recyclerJoin;
     @NonNull
    public final TextView shopNameText;

    @Bindable
    protected ShopCartGoods shopCartGoods;
    @Bindable
    protected com.dallera.order.viewmodel.StateViewModel viewModel;
    @Bindable
    protected com.dallera.order.action.ShopCartPresenter listener;

    /**
     * The arguments must come in field order; the subclass casts each one from its slot in the
     * bindings array.
     */
    protected ShopCartGoodsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , PromotionBindingBase promotionList
        , ImageView goodsImage
        , ImageView deleteIcon
        , LinearLayout shopLayout
        , RelativeLayout container
        , RecyclerView recyclerNoJoin
        , RecyclerView recyclerJoin
        , TextView shopNameText
        ) {
        super(bindingComponent, root, localFieldCount);
            this.checkBox = checkBox;
            this.promotionList = promotionList;
            // Marks promotionList as contained in this binding, so ViewDataBinding forwards the
            // child's rebind requests to this parent, which then runs the child through
            // executeBindingsOn.
            setContainedBinding(this.promotionList);
            this.goodsImage = goodsImage;
            this.deleteIcon = deleteIcon;
            this.shopLayout = shopLayout;
            this.container = container;
            this.recyclerNoJoin = recyclerNoJoin;
            this.recyclerJoin = recyclerJoin;
            this.shopNameText = shopNameText;
    }
}
