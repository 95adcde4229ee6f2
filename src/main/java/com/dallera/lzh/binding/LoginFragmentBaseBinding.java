/*
 * Holds a final content view supplied by a subclass constructor, plus a protected @Bindable
 * InviteCodeLoginViewModel that this class never assigns.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.dallera.lzh.ui3.login.InviteCodeLoginViewModel;

public abstract class LoginFragmentBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View contentView;
    @Bindable
    protected InviteCodeLoginViewModel viewModel;

    protected LoginFragmentBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , View contentView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.contentView = contentView;
    }
}
