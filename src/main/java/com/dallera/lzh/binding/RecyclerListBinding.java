/*
 * Declares the list layout's bindable FlowPresenter and exposes its image view and IRecyclerView
 * as public final fields. The subclass maps the views and runs the binding pass.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.presenter.FlowPresenter;

public abstract class RecyclerListBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setModel; no binding pass reads it.
     */
    @Bindable
    protected FlowPresenter model;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final IRecyclerView recyclerList;

    protected RecyclerListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ImageView imageView, IRecyclerView recyclerList) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerList = recyclerList;
    }

}
