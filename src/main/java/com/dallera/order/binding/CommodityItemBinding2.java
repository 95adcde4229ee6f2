/*
 * Declares what a product list item binds: eight views fixed at construction and two bindable
 * variables, the product entity and a shop-cart presenter, that a subclass sets and reads when
 * binding. The constructor only hands the binding component, root and observable-slot count to
 * ViewDataBinding and stores each view, so the view fields can never be swapped afterwards.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.model.GuessYouLikeModel;
import com.dallera.order.action.ShopCartPresenter;

public abstract class CommodityItemBinding2 extends android.databinding.ViewDataBinding {

    /**
     * Protected and unset here; it stays null until a subclass setter assigns it.
     */
    @Bindable
    protected ShopCartPresenter handler;
    @NonNull
    public final ImageView cartButton;
    @Bindable
    protected GuessYouLikeModel.CommoditysEntity commodity;
    @NonNull
    public final RelativeLayout imageContainer;
    @NonNull
    public final ImageView commodityImage;
    @NonNull
    public final TextView limitBuyText;
    @NonNull
    public final TextView buyButton;
    @NonNull
    public final TextView lzhSelfTag;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;

  protected CommodityItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView cartButton, RelativeLayout imageContainer, ImageView commodityImage
    , TextView limitBuyText, TextView buyButton, TextView lzhSelfTag, TextView priceText, TextView nameText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.cartButton = cartButton;
    this.imageContainer = imageContainer;
    this.commodityImage = commodityImage;
    this.limitBuyText = limitBuyText;
    this.buyButton = buyButton;
    this.lzhSelfTag = lzhSelfTag;
    this.priceText = priceText;
    this.nameText = nameText;
  }

}
