/*
 * Base for a goods item binding. It holds the item and the header controller as bindable fields
 * for a subclass to set and read, and holds no views itself.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.view.View;

import com.dallera.lzh.model.IndexGoodsItem;

public abstract class GoodsItemBinding2 extends android.databinding.ViewDataBinding  {

    // bindable
    @Bindable
    protected IndexGoodsItem mItem;
    @Bindable
    protected com.dallera.lzh.ui3.home.IndexHeaderController mPresenter;

    protected GoodsItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
