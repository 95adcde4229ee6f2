/*
 * Declares a binding for a layout with a RecyclerView, an ImageView, a TextView and a
 * ViewStubProxy for a stub inflated later. It also holds a bindable DetailConfirmController item,
 * set through setItem. The constructor passes component, root and local-field count to
 * ViewDataBinding and keeps the four references.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.lzh.presenter.DetailConfirmController;

public abstract class EmptyStateBinding extends ViewDataBinding {
    @Bindable
    protected DetailConfirmController item;

    public abstract void setItem(@Nullable DetailConfirmController item);

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    /**
     * The proxy's getBinding() stays null until the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy emptyStub;

    protected EmptyStateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ViewStubProxy emptyStub
        , RecyclerView recyclerView
        , ImageView imageView
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyStub = emptyStub;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.textView = textView;
    }
}
