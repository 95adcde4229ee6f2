/*
 * Holds the views of the personal page and one bindable MinePresenter named model. Besides two
 * icons and a title text, it keeps three included bindings for the order section, the other
 * section and a bottom item. The constructor stores each included binding and registers it as
 * contained, so those bindings work under this one.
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

/**
 * Base of FragmentMeBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {

    @Bindable
    protected MinePresenter model;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    /**
     * These three fields are bindings of included layouts, not views; reach their views through
     * each binding's own fields.
     */
    @NonNull
    public final ViewFragmentMeOrderBinding titleBar;

    @NonNull
    public final ViewFragmentMeOtherBinding footer;

    @NonNull
    public final BaseItemBinding bottomBar;

    protected FragmentMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView titleText, ViewFragmentMeOrderBinding titleBar, ViewFragmentMeOtherBinding footer, BaseItemBinding bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.titleBar = titleBar;
        // Registers the included binding with this parent, so a rebind the child requests is
        // carried out through this binding. Each of the three included bindings needs the same
        // call right after it is stored.
        setContainedBinding(this.titleBar);
        this.footer = footer;
        setContainedBinding(this.footer);
        this.bottomBar = bottomBar;
        setContainedBinding(this.bottomBar);
    }

    /**
     * Null is allowed; the subclass decides what the page shows without a presenter.
     */
    public abstract void setModel(@Nullable MinePresenter model);
}
