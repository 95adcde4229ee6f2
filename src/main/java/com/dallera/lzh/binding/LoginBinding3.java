/*
 * Holds the view references and the view model for a login screen's data binding. A subclass
 * constructor passes the root view, a local field count and the views to the protected
 * constructor, which hands the first three arguments to ViewDataBinding and stores each view as
 * given. How setViewModel stores the model and refreshes the views is left to the subclass.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.dallera.lzh.ui3.login.WeChatLoginViewModel;

/**
 * Base for a login layout bound to a WeChatLoginViewModel. It holds the twelve views handed in by
 * a subclass, and the view model is kept in the bindable field viewModel.
 */
public abstract class LoginBinding3 extends android.databinding.ViewDataBinding {

    /**
     * Marked Bindable so changes to this property can be reported through notifyPropertyChanged;
     * subclasses write it in setViewModel and read it when binding, and it may be null.
     */
    @Bindable
    protected WeChatLoginViewModel viewModel;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView passwordLabel;
    @NonNull
    public final View passwordDivider;
    @NonNull
    public final View phoneDivider;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView forgetPasswordText;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final TextView titleText;

    /**
     * The ViewDataBinding constructor runs first, then each view is stored exactly as passed; no
     * null check is done here, so the NonNull annotations leave it to the subclass to pass views
     * found in the layout.
     */
    protected LoginBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount
                            , ImageView backIcon
                            , TextView loginButton
                            , TextView phoneLabel
                            , TextView passwordLabel
                            , View passwordDivider
                            , View phoneDivider
                            , ImageView eyeIcon
                            , EditText passwordInput
                            , TextView forgetPasswordText
                            , EditText phoneInput
                            , TextView registerText
                            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.loginButton = loginButton;
        this.phoneLabel = phoneLabel;
        this.passwordLabel = passwordLabel;
        this.passwordDivider = passwordDivider;
        this.phoneDivider = phoneDivider;
        this.eyeIcon = eyeIcon;
        this.passwordInput = passwordInput;
        this.forgetPasswordText = forgetPasswordText;
        this.phoneInput = phoneInput;
        this.registerText = registerText;
        this.titleText = titleText;
    }

    /**
     * The parameter is Nullable, so an implementation must handle a cleared model as well as a new
     * one.
     */
    public abstract void setViewModel(@Nullable WeChatLoginViewModel viewModel);
}
