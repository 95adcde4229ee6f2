/*
 * Abstract list binding base that keeps a RecyclerView and a footer TextView, handed over by a
 * subclass constructor, as public final fields; it declares no bindable variables.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class ListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView footerText;

    /**
     * ListBindingImpl passes bindings slots 3 and 1 here.
     */
    protected ListBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
                           RecyclerView recyclerView,
                           TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

}
