/*
 * Base for the category page binding. It holds the RecyclerView and a bindable
 * IndexHeaderController that subclasses store through setViewModel. getViewModel returns the last
 * stored value, or null before any set.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallera.lzh.ui3.home.IndexHeaderController;

public abstract class CategoryPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected IndexHeaderController mViewModel;

    protected CategoryPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable IndexHeaderController viewModel);

    @Nullable
    public IndexHeaderController getViewModel() {
        return mViewModel;
    }
}
