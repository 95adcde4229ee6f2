/*
 * Abstract base for a promotion row binding. It holds a promotion info bean and a cart loader as
 * bindable variables, plus an icon view and a description view handed in by the subclass.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.order.action.ShopCartLoader;
import com.dallera.order.bean.PromotionBean;

public abstract class PromotionBaseBinding extends ViewDataBinding {
    @Bindable
    protected PromotionBean.PromotionInfoBean promotionInfo;
    @Bindable
    protected ShopCartLoader handler;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView description;

    /**
     * localFieldCount goes to the binding superclass as the number of observed local fields; both
     * views are stored as given.
     */
    protected PromotionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon, TextView description) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.description = description;
    }
}
