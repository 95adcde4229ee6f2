/*
 * Declares the shape of a product list layout: a bindable presenter, an abstract setPresenter and
 * a public RecyclerView field called list.
 */
package com.dallera.lzh.binding;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ProductListBinding extends android.databinding.ViewDataBinding {

    @android.databinding.Bindable
    protected com.dallera.lzh.ui3.home.IndexHeaderController mPresenter;
    @android.support.annotation.NonNull
    public final RecyclerView list;

    protected ProductListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

    /**
     * Left abstract so the subclass can flag its presenter bit and request a rebind.
     */
    public abstract void setPresenter(@Nullable com.dallera.lzh.ui3.home.IndexHeaderController Presenter);


    @Nullable
    public com.dallera.lzh.ui3.home.IndexHeaderController getPresenter() {
        return mPresenter;
    }
}
