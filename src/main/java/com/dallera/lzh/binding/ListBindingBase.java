/*
 * Abstract base holding one public RecyclerView field, which its subclass takes from the mapped
 * slot array and passes in after the local field count.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public abstract class ListBindingBase extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    protected ListBindingBase(android.databinding.DataBindingComponent bindingComponent,
                              android.view.View root,
                              int localFieldCount,
                              RecyclerView recyclerView) {
        // The superclass constructor runs before the RecyclerView field is set.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
