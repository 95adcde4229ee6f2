/*
 * Declares a binding that holds a content view, a RelativeLayout and a RecyclerView as public
 * final fields. It also holds a bindable GoodsDetailPresenter item, set through setItem.
 * CouponListItemBinding extends it and reads item when its image is clicked. The constructor
 * passes component, root and local-field count on and keeps the three views.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    @Bindable
    protected GoodsDetailPresenter item;

    public abstract void setItem(@Nullable GoodsDetailPresenter item);

    @NonNull
    public final View contentView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View contentView
        , RelativeLayout contentLayout
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
}
