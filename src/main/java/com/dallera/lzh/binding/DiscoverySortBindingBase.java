/*
 * Declares the icon and label views, fixed by the constructor, and the bindable sort and handler.
 * DiscoverySortBinding sets these in its setters and reads them when binding and on click.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class DiscoverySortBindingBase extends ViewDataBinding {
    @Bindable
    protected com.dallera.common.bean.NewDiscoverySort sort;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
    @Bindable
    protected com.dallera.lzh.presenter.DiscoveryClickHandler handler;

    protected DiscoverySortBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView label
        ) {
        // The subclass passes 1 here: the single observed slot, in which the sort is registered.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
