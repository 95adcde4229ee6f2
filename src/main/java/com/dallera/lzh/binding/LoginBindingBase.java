/*
 * Holds nine views of a phone and password form and declares the NicknameWelcomeViewModel variable
 * that a concrete subclass binds through setViewModel.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.dallera.lzh.ui3.login.NicknameWelcomeViewModel;

/**
 * Base of LoginBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class LoginBindingBase extends ViewDataBinding {

    @Bindable
    protected NicknameWelcomeViewModel viewModel;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView phoneLabel;

    /**
     * passwordLabel is a plain View and passwordDivider is an ImageView, so neither offers
     * TextView methods without a cast.
     */
    @NonNull
    public final View passwordLabel;

    @NonNull
    public final View phoneDivider;

    @NonNull
    public final ImageView passwordDivider;

    /**
     * phoneInput and passwordInput are EditText, so callers can read or change the typed text
     * through these fields.
     */
    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView forgetPasswordText;

    /**
     * The View parameters accept any widget, so a wrong argument there still compiles. The order
     * must match the subclass call.
     */
    protected LoginBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView backIcon, TextView loginButton, TextView phoneLabel, View passwordLabel, View phoneDivider, ImageView passwordDivider, EditText phoneInput, EditText passwordInput, TextView forgetPasswordText) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.loginButton = loginButton;
        this.phoneLabel = phoneLabel;
        this.passwordLabel = passwordLabel;
        this.phoneDivider = phoneDivider;
        this.passwordDivider = passwordDivider;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.forgetPasswordText = forgetPasswordText;
    }

    public abstract void setViewModel(@Nullable NicknameWelcomeViewModel viewModel);
}
