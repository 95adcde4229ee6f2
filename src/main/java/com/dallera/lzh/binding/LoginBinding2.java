/*
 * Declares an abstract data binding holder for a login screen with a back button, a phone input, a
 * submit text, a divider, a clear icon and a login hint. It also keeps four ViewStubProxy fields
 * whose views exist only after their stubs are inflated. It holds one bindable
 * InviteCodeLoginViewModel, while LoginFragmentBinding2 looks up the views and runs the binding.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class LoginBinding2 extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;

    /**
     * A ViewStubProxy wraps a ViewStub, and its getBinding returns null until the stub is
     * inflated. Callers must check for null first, as LoginFragmentBinding2.executeBindings does
     * for all four stubs.
     */
    @NonNull
    public final android.databinding.ViewStubProxy bindWeChatStub;

    @NonNull
    public final android.databinding.ViewStubProxy confirmStub;

    @NonNull
    public final android.databinding.ViewStubProxy createSuccessStub;

    @NonNull
    public final android.databinding.ViewStubProxy dialogStub;

    @NonNull
    public final android.widget.EditText phoneInput;

    @NonNull
    public final android.widget.TextView submitText;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.ImageView clearIcon;

    @NonNull
    public final android.widget.TextView loginHint;
    @Bindable
    protected com.dallera.lzh.ui3.login.InviteCodeLoginViewModel viewModel;

    /**
     * localFieldCount sizes the observable slots in ViewDataBinding; the views and stub proxies
     * are stored in the order the subclass supplies them.
     */
    protected LoginBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backButton
        , android.databinding.ViewStubProxy bindWeChatStub
        , android.databinding.ViewStubProxy confirmStub
        , android.databinding.ViewStubProxy createSuccessStub
        , android.databinding.ViewStubProxy dialogStub
        , android.widget.EditText phoneInput
        , android.widget.TextView submitText
        , android.view.View divider
        , android.widget.ImageView clearIcon
        , android.widget.TextView loginHint
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.bindWeChatStub = bindWeChatStub;
        this.confirmStub = confirmStub;
        this.createSuccessStub = createSuccessStub;
        this.dialogStub = dialogStub;
        this.phoneInput = phoneInput;
        this.submitText = submitText;
        this.divider = divider;
        this.clearIcon = clearIcon;
        this.loginHint = loginHint;
    }
}
