package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.view.View;

import com.dallera.lzh.model.IndexGoodsItem;

public abstract class GoodsItemBinding2 extends android.databinding.ViewDataBinding  {

    // bindable
    @Bindable
    protected IndexGoodsItem item;
    @Bindable
    protected com.dallera.lzh.ui3.home.IndexHeaderController viewModel;

    protected GoodsItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
