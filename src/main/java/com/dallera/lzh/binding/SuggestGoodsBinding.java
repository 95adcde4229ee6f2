/*
 * Declares the bindable item and presenter fields of a suggested goods layout, plus a public
 * RecyclerView called list that the subclass gets from its bindings array.
 */
package com.dallera.lzh.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SuggestGoodsBinding extends android.databinding.ViewDataBinding {

    @android.databinding.Bindable
    protected com.dallera.lzh.model.SuggestGoods mItem;
    @android.databinding.Bindable
    protected com.dallera.lzh.ui3.home.IndexHeaderController mPresenter;
    @android.support.annotation.NonNull
    public final RecyclerView list;

    protected SuggestGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

}
