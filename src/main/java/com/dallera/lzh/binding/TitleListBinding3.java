/*
 * Holds typed references to a CommonTitleBar and an IRecyclerView, which a subclass locates and
 * passes in.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class TitleListBinding3 extends ViewDataBinding {

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final IRecyclerView recyclerView;

    /**
     * Stores the two views as given; localFieldCount goes to ViewDataBinding, and
     * TitleListBindingImpl passes 0.
     */
    protected TitleListBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               CommonTitleBar titleBar, IRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

}
