/*
 * Declares the bindable item and presenter fields of a top tab layout, for the concrete subclass
 * to fill and bind.
 */
package com.dallera.lzh.binding;

import android.view.View;

public abstract class IndexTopTabBinding extends android.databinding.ViewDataBinding {

    @android.databinding.Bindable
    protected com.dallera.lzh.model.IndexTopTabModel mItem;
    @android.databinding.Bindable
    protected com.dallera.lzh.ui3.home.IndexHeaderController mPresenter;

    protected IndexTopTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
