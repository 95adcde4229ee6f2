/*
 * Abstract holder that keeps one final IRecyclerView passed in by a subclass, next to the binding
 * component, root view and observed-field count sent to ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final IRecyclerView recyclerView;

    protected BaseRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , IRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
