/*
 * Declares the typed view handles and the presenter variable for a layout with an image, a list, a
 * root layout and two view stubs, and leaves all binding work to a subclass. The constructor only
 * stores the views it is handed, so a subclass must pass them already resolved from the inflated
 * layout. setModel is the one way the presenter is meant to change.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class BottomBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final android.databinding.ViewStubProxy bottomStub;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final android.databinding.ViewStubProxy taobaoStub;
    @Bindable
    protected com.dallera.lzh.presenter.GoodsDetailPresenter model;

    protected BottomBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.databinding.ViewStubProxy bottomStub
        , android.support.v7.widget.RecyclerView list
        , android.widget.RelativeLayout rootLayout
        , android.databinding.ViewStubProxy taobaoStub
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.bottomStub = bottomStub;
        this.list = list;
        this.rootLayout = rootLayout;
        this.taobaoStub = taobaoStub;
    }
    public abstract void setModel(@Nullable com.dallera.lzh.presenter.GoodsDetailPresenter Model);
}
