/*
 * Abstract base for a layout with two text views and a GoodsDetailPresenter variable. It stores
 * the views handed to its constructor and leaves setModel to a subclass, which is the route by
 * which the presenter reaches click handling.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @Bindable
    protected com.dallera.lzh.presenter.GoodsDetailPresenter model;

    protected TextPairBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setModel(@Nullable com.dallera.lzh.presenter.GoodsDetailPresenter Model);
}
