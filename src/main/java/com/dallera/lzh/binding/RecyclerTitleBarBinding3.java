package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base for a binding with no variables that exposes a recycler view and a title bar as public
 * final fields. The subclass constructor sets them once, and callers then read them directly.
 */
public abstract class RecyclerTitleBarBinding3 extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView recyclerView;
    @NonNull
    public final com.talrelin.fastandroiddev3.ui.CommonTitleBar titleBar;

    protected RecyclerTitleBarBinding3(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView recyclerView
        , com.talrelin.fastandroiddev3.ui.CommonTitleBar titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
