/*
 * Abstract data-binding base for a layout with a Button and a RecyclerView, both fixed at
 * construction, and a bindable GoodsDetailPresenter held in a field named mViewModel.
 * ViewModelButtonBinding extends it, supplies the two views and implements setViewModel.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class ViewModelListBinding extends ViewDataBinding {
    @Bindable
    protected GoodsDetailPresenter mViewModel;
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    protected ViewModelListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , Button button
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.button = button;
    }
    /**
     * Abstract so that code typed to this base can set the presenter; the override sets a dirty
     * bit, notifies variable id 4 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable GoodsDetailPresenter viewModel);
}
