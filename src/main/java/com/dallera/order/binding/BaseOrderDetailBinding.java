/*
 * Abstract base for the order detail page binding, holding the list, the title bar and an included
 * action-bar binding as final view references, plus a bindable order detail model for subclasses
 * to set.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.order.model.NewMyOrderDetailModel;

public abstract class BaseOrderDetailBinding extends ViewDataBinding {

    @Bindable
    protected NewMyOrderDetailModel model;
    @NonNull
    public final IRecyclerView recyclerView;
    @NonNull
    public final OrderItemBaseBinding includeActionBar;
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Registers the included action-bar binding as a contained child, so it is tied to this
     * binding's lifecycle.
     */
    protected BaseOrderDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, IRecyclerView recyclerView, OrderItemBaseBinding includeActionBar, CommonTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.includeActionBar = includeActionBar;
        setContainedBinding(this.includeActionBar);
        this.titleBar = titleBar;
    }
}
