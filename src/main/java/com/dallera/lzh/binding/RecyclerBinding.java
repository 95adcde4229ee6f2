/*
 * Holds a single RecyclerView as a public field; no other views and no bindable variables are
 * declared.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;

    /**
     * Stores the recycler as given and passes localFieldCount to the superclass.
     */
    protected RecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
    }

}
