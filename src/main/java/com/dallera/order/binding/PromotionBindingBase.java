/*
 * Abstract base for the promotion row binding. It holds the three views that callers may reach and
 * the three @Bindable variables, and declares their setters abstract. Code that only has this
 * type, such as the shop-group binding that includes this layout, can therefore still set each
 * variable.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.order.bean.PromotionBean;

public abstract class PromotionBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout promotionContainer;
    @NonNull
    public final TextView promotionText;

    @Bindable
    protected PromotionBean.PromotionInfoBean promotionInfo;
    @Bindable
    protected com.dallera.order.viewmodel.StateViewModel viewModel;
    @Bindable
    protected com.dallera.order.action.ShopCartPresenter listener;

    protected PromotionBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , LinearLayout promotionContainer
        , TextView promotionText
        ) {
        super(bindingComponent, root, localFieldCount);
            this.iconImage = iconImage;
            this.promotionContainer = promotionContainer;
            this.promotionText = promotionText;
    }
    /**
     * In PromotionBinding, each of these setters stores the value, sets its dirty bit and requests
     * a rebind; setVariable dispatches to them by id.
     */
    public abstract void setPromotionInfo(@Nullable PromotionBean.PromotionInfoBean promotionInfo);
    public abstract void setViewModel(@Nullable com.dallera.order.viewmodel.StateViewModel viewModel);
    public abstract void setListener(@Nullable com.dallera.order.action.ShopCartPresenter listener);
}
