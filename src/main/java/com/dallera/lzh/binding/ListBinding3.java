/*
 * Abstract base exposing a list, a root layout and a text view as public final fields, which a
 * subclass resolves from the inflated layout. It holds no variables; the constructor passes the
 * component, root and field count to ViewDataBinding and then stores the views.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ListBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView emptyText;

    protected ListBinding3(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView list
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView emptyText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
    }
}
