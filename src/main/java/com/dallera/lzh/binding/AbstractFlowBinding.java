/*
 * Declares an abstract data binding holder for a layout with a cart icon and count, a search area,
 * a hint text and a red point view. It keeps those views in final public fields and adds two
 * bindable variables, a view model and a presenter. Concrete subclasses such as TopBarBinding look
 * up the views, pass them in through the constructor and decide how setting each variable triggers
 * a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class AbstractFlowBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView cartCountText;

    @NonNull
    public final android.widget.ImageView cartIcon;

    @NonNull
    public final android.widget.ImageView searchIcon;

    @NonNull
    public final android.view.View redPointView;

    @NonNull
    public final android.widget.RelativeLayout searchLayout;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.TextView hintText;
    @Bindable
    protected com.talrelin.fastandroiddev3.base.BaseViewModel viewModel;
    @Bindable
    protected com.dallera.lzh.presenter.FlowPresenter presenter;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes the slots used by updateRegistration;
     * each view argument is stored exactly as the subclass passes it, so the argument order must
     * match the parameter order.
     */
    protected AbstractFlowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView cartCountText
        , android.widget.ImageView cartIcon
        , android.widget.ImageView searchIcon
        , android.view.View redPointView
        , android.widget.RelativeLayout searchLayout
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView hintText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cartCountText = cartCountText;
        this.cartIcon = cartIcon;
        this.searchIcon = searchIcon;
        this.redPointView = redPointView;
        this.searchLayout = searchLayout;
        this.rootLayout = rootLayout;
        this.hintText = hintText;
    }
    /**
     * Each subclass chooses what assigning the presenter does: FlowItemBinding4 marks itself dirty
     * and requests a rebind, while TopBarBinding only stores the value.
     */
    public abstract void setPresenter(@Nullable com.dallera.lzh.presenter.FlowPresenter Presenter);

}
