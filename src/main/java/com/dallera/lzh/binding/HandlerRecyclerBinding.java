/*
 * Abstract binding base for a layout with a header view, a RelativeLayout container and a
 * RecyclerView list. It keeps the three views as final public references and a bindable
 * CouponPopupPresenter handler, which concrete bindings must accept through setHandler.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallera.lzh.presenter.CouponPopupPresenter;

public abstract class HandlerRecyclerBinding extends ViewDataBinding {

    /**
     * Protected so a concrete binding can store the value given to setHandler and read it when it
     * rebinds.
     */
    @Bindable
    protected CouponPopupPresenter handler;

    @NonNull
    public final View header;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView list;

    protected HandlerRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View header
                                  , RelativeLayout container, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.container = container;
        this.list = list;
    }

    /**
     * The parameter is nullable, so callers may clear the handler by passing null.
     */
    public abstract void setHandler(@Nullable CouponPopupPresenter Handler);

}
