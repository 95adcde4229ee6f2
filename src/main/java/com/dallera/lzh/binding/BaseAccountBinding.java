/*
 * Shared base for account layouts: holds the title bar passed in by a subclass and the bindable
 * ChangeInviteCodeViewModel that subclasses read and write through userInfo.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.dallera.lzh.ui3.userInfo.ChangeInviteCodeViewModel;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class BaseAccountBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;
    @Bindable
    protected ChangeInviteCodeViewModel userInfo;

    /**
     * localFieldCount passes through to the data binding base for the observable ids a subclass
     * registers; AccountSettingsBinding passes 5.
     */
    protected BaseAccountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CommonTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
}
