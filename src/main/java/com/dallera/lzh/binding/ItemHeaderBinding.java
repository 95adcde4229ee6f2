/*
 * Holds the views of a header item layout: three direct views, and three nested bindings for a
 * title bar, a footer and a bottom bar. It also declares a bindable MinePresenter variable that
 * concrete subclasses must accept through setModel.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.lzh.presenter.MinePresenter;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final FooterBinding footer;
    @NonNull
    public final BaseItemBinding bottomBar;
    // variables
    @Bindable
    protected MinePresenter model;

    protected ItemHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                , ImageView leftIcon, ImageView rightIcon, TextView titleText, TitleBarBinding2 titleBar,
                FooterBinding footer, BaseItemBinding bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.titleBar = titleBar;
        // Each nested binding is registered as contained right after its field is assigned, so
        // this parent tracks it with its own views. The same step repeats for footer and
        // bottomBar.
        setContainedBinding(this.titleBar);
        this.footer = footer;
        setContainedBinding(this.footer);
        this.bottomBar = bottomBar;
        setContainedBinding(this.bottomBar);

    }
    public abstract void setModel(@Nullable MinePresenter Model);

}
