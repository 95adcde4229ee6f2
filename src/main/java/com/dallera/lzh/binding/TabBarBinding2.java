/*
 * Abstract base for a tab bar layout. It publishes three icon image views, a marker view, a
 * TabLayout and a title as final fields, plus a bindable GoodsDetailSharePresenter. Its
 * constructor just stores the views a subclass resolves, and the subclass must implement setModel,
 * which is how the presenter reaches the binding and its click handlers.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TabBarBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final View redPoint;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView title;
    @Bindable
    protected com.dallera.lzh.presenter.GoodsDetailSharePresenter model;

    protected TabBarBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.view.View redPoint
        , android.widget.ImageView thirdIcon
        , android.support.design.widget.TabLayout tabLayout
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.redPoint = redPoint;
        this.thirdIcon = thirdIcon;
        this.tabLayout = tabLayout;
        this.title = title;
    }
    public abstract void setModel(@Nullable com.dallera.lzh.presenter.GoodsDetailSharePresenter Model);
}
