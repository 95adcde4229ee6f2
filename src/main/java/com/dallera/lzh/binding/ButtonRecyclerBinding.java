/*
 * Declares a binding for a layout with an action button, a list view and an empty-state layout,
 * kept as public final fields. It also holds a bindable PublishMaterialListHelper item, which
 * subclasses store through setItem. The constructor passes component, root and local-field count
 * to ViewDataBinding and keeps the three views.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dallera.lzh.presenter.PublishMaterialListHelper;

import top.talrator.irecyclerview.IRecyclerView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
    /**
     * ButtonRecyclerBindingImpl reads this when a button is clicked, not when it binds. A null
     * value makes those clicks do nothing.
     */
    @Bindable
    protected PublishMaterialListHelper item;

    public abstract void setItem(@Nullable PublishMaterialListHelper item);

    @NonNull
    public final Button actionButton;
    @NonNull
    public final IRecyclerView listView;
    @NonNull
    public final LinearLayout emptyLayout;

    protected ButtonRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button actionButton
        , LinearLayout emptyLayout
        , IRecyclerView listView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
    }
}
