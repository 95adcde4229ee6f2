/*
 * Keeps the views of an order list row and its one bindable variable, a MyOrderItem, for a
 * subclass that fills the views and implements setOrderItem. The constructor takes seventeen
 * arguments: fourteen views and three ViewStubProxy wrappers. The wrappers stand for parts of the
 * layout that exist only once their stubs are inflated.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.common.bean.MyOrderItem;

/**
 * Base of OrderItemBinding2: the views it passes on and the variables it sets.
 */
public abstract class OrderItemBindingBase extends ViewDataBinding {

    /**
     * This is the only variable, so every value the row shows must come from the order item or
     * from the subclass itself.
     */
    @Bindable
    protected MyOrderItem orderItem;

    @NonNull
    public final TextView parentTitleText;

    /**
     * actionStub, listStub and timeStub are ViewStubProxy wrappers rather than views. Their
     * contents exist only after the stub is inflated, so code must check isInflated, or use
     * getRoot or getBinding after inflation, before it touches them.
     */
    @NonNull
    public final ViewStubProxy actionStub;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RelativeLayout info;

    @NonNull
    public final View itemDivider;

    @NonNull
    public final ViewStubProxy listStub;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView subLabelText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView refundText;

    @NonNull
    public final ViewStubProxy timeStub;

    @NonNull
    public final TextView itemTitleText;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView tvAfterSaleState;

    @NonNull
    public final TextView friendStatusText;

    /**
     * Arguments are stored in parameter order, so a subclass must pass the stubs and views in
     * exactly this order.
     */
    protected OrderItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView parentTitleText, ViewStubProxy actionStub, TextView numberText, TextView hint, ImageView itemImage, RelativeLayout info, View itemDivider, ViewStubProxy listStub, TextView labelText, TextView subLabelText, TextView priceText, TextView refundText, ViewStubProxy timeStub, TextView itemTitleText, TextView totalPrice, TextView tvAfterSaleState, TextView friendStatusText) {
        super(bindingComponent, root, localFieldCount);
        this.parentTitleText = parentTitleText;
        this.actionStub = actionStub;
        this.numberText = numberText;
        this.hint = hint;
        this.itemImage = itemImage;
        this.info = info;
        this.itemDivider = itemDivider;
        this.listStub = listStub;
        this.labelText = labelText;
        this.subLabelText = subLabelText;
        this.priceText = priceText;
        this.refundText = refundText;
        this.timeStub = timeStub;
        this.itemTitleText = itemTitleText;
        this.totalPrice = totalPrice;
        this.tvAfterSaleState = tvAfterSaleState;
        this.friendStatusText = friendStatusText;
    }

    /**
     * Null is accepted.
     */
    public abstract void setOrderItem(@Nullable MyOrderItem orderItem);
}
