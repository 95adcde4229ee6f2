/*
 * Abstract binding for a screen with a recycler list, its container, a view stub and a title bar,
 * all exposed as public final fields for callers to use directly. The constructor forwards the
 * root and local field count to ViewDataBinding and stores the views a subclass looked up.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class RecyclerTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final IRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ViewStubProxy stub;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Parameter order is recycler view, container, stub, title bar; a subclass must cast its
     * mapped slots in this order or the fields will hold the wrong views.
     */
    protected RecyclerTitleBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      IRecyclerView recyclerView, RelativeLayout container,
                                      ViewStubProxy stub, CommonTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.stub = stub;
        this.titleBar = titleBar;
    }
}
