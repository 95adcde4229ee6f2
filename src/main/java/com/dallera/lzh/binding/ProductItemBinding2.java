/*
 * Base for a product row binding. It exposes the label, subtitle, icon and divider views and a
 * bindable GoodsDetailPresenter that subclasses set through setModel. No getter is declared, so
 * only subclasses or code in this package can read mModel.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class ProductItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View dividerView;
    @Bindable
    protected GoodsDetailPresenter mModel;

    protected ProductItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView labelView, TextView subtitleView, ImageView iconView, View dividerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.dividerView = dividerView;
    }
    public abstract void setModel(@Nullable GoodsDetailPresenter model);
}
