/*
 * Base for a list page binding that exposes a title text view, a divider view and a RecyclerView.
 * It holds no bindable variables and keeps no state beyond these three view references.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class ListPageBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView list;

    protected ListPageBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText, View divider, RecyclerView list
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.list = list;
    }

}
