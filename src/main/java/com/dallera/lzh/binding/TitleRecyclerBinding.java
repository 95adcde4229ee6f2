/*
 * Abstract binding for a screen with a title TextView, a CommonTitleBar, an IRecyclerView and a
 * stub-backed state view, using an AddressListPresenter as its variable. It only stores the views
 * handed in by a subclass constructor and declares setPresenter for that subclass to implement.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.presenter.AddressListPresenter;

public abstract class TitleRecyclerBinding extends ViewDataBinding {

    @Bindable
    protected AddressListPresenter presenter;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final IRecyclerView recyclerView;
    /**
     * A ViewStubProxy wraps a ViewStub that may not be inflated yet; the view behind it exists
     * only after inflation.
     */
    @NonNull
    public final ViewStubProxy stateView;

    protected TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , CommonTitleBar titleBar
        , IRecyclerView recyclerView
        , ViewStubProxy stateView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
    }
    public abstract void setPresenter(@Nullable AddressListPresenter presenter);
}
