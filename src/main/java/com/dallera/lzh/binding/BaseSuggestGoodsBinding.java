/*
 * Abstract data-binding base with no view fields and two bindable variables: the
 * IndexTabSuggestGoods item to show, and the IndexHeaderController that SuggestGoodsItemBinding
 * calls when the item is clicked.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dallera.lzh.model.IndexTabSuggestGoods;
import com.dallera.lzh.ui3.home.IndexHeaderController;

public abstract class BaseSuggestGoodsBinding extends ViewDataBinding {
    @Bindable
    protected IndexTabSuggestGoods goods;
    @Bindable
    protected IndexHeaderController clickHandler;

    protected BaseSuggestGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
