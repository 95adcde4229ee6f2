/*
 * Declares the bindable InviteCodeLoginViewModel for the login view layout; the subclass owns the
 * views and the binding passes.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dallera.lzh.ui3.login.InviteCodeLoginViewModel;

public abstract class LoginViewBinding extends ViewDataBinding {

    @Bindable
    protected InviteCodeLoginViewModel viewModel;

    protected LoginViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
