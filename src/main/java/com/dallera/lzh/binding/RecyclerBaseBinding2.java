/*
 * Base binding for a layout whose one exposed view is an IRecyclerView; it keeps that view in a
 * public final field so callers can reach the list directly, and it leaves all binding work to
 * subclasses.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import top.talrator.irecyclerview.IRecyclerView;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final IRecyclerView recyclerView;

    protected RecyclerBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
       , IRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
