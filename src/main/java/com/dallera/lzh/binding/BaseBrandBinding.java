/*
 * Declares the views a brand-list layout binding exposes, plus the bindable BrandListPresenter it
 * holds. A concrete subclass supplies the views from its inflated layout and implements
 * setViewModel to store the presenter and schedule a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.lzh.presenter.BrandListPresenter;

public abstract class BaseBrandBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected BrandListPresenter mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Hands the binding component, root and observed-field count to ViewDataBinding, then keeps
     * the five views as final fields that subclasses read but never replace.
     */
    protected BaseBrandBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final LinearLayout container, final RecyclerView recyclerView, final LinearLayout footer, final TextView titleView, final TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable BrandListPresenter x);

}
