/*
 * Abstract binding base that exposes a single RecyclerView as a final public field; the
 * constructor passes the binding component, root and local field count on to ViewDataBinding
 * unchanged.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView
                                  ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
