/*
 * Holds the login layout's bindable view model and the one view exposed publicly, a divider. The
 * subclass supplies the other views and the binding logic.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.dallera.lzh.ui3.login.InviteCodeLoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    @Bindable
    protected InviteCodeLoginViewModel viewModel;

    @NonNull
    public final View divider;

    protected LoginFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   View divider) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
    }

}
