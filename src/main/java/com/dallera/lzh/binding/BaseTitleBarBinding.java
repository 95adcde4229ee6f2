/*
 * Base for title-bar layouts: holds the title bar passed in by a subclass and the bindable
 * ChangeInviteCodeNextViewModel that UserNicknameBinding reads and writes.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.dallera.lzh.ui3.userInfo.ChangeInviteCodeNextViewModel;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class BaseTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;
    @Bindable
    protected ChangeInviteCodeNextViewModel userInfo;

    /**
     * localFieldCount goes to the data binding base; UserNicknameBinding passes 1 for its single
     * registered field.
     */
    protected BaseTitleBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CommonTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
}
