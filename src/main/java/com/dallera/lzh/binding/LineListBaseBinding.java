/*
 * Exposes a single RecyclerView, list, through a public final field. Since there are no bindable
 * variables, a subclass only has to find that view and pass it to the constructor.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the recommended-goods header: one list.
 */
public abstract class LineListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    protected LineListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
}
