/*
 * Abstract holder for a layout made of a title bar over an IRecyclerView. A subclass passes both
 * views in that order after the binding component, root view and observed-field count.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class BaseTitleListBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final IRecyclerView recyclerView;

    protected BaseTitleListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CommonTitleBar titleBar
        , IRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

}
