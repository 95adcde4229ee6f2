/*
 * Abstract binding base that exposes a single IRecyclerView as a final public field and passes the
 * binding component, root view and local field count straight on to ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

public abstract class ListBinding4 extends ViewDataBinding {

    @NonNull
    public final IRecyclerView recyclerView;

    protected ListBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount, IRecyclerView recyclerView
                                  ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
