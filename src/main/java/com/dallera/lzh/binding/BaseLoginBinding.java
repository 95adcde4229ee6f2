/*
 * Abstract view holder for a phone, password and captcha form with an agreement checkbox, dividers
 * and a voice-code view. A subclass maps these views and passes them to the constructor. It also
 * fills the bindable presenter slot through setViewModel. Only the subclass decides which views
 * get layout values or click listeners.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.ui.VoiceCodeView;
import com.dallera.lzh.presenter.FindPasswordPresenter;

public abstract class BaseLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etCaptcha;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llCaptcha;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final RelativeLayout rlPassword;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final View divider2;

    @NonNull
    public final VoiceCodeView voiceCodeView;

    /**
     * Presenter read by subclasses when a click arrives, so replacing it takes effect on the next
     * tap.
     */
    @Bindable
    protected FindPasswordPresenter viewModel;

    /**
     * Views are stored in argument order, so a subclass must pass them in exactly this order or a
     * field will hold the wrong view.
     */
    protected BaseLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvLabel
        , EditText etPhone
        , EditText etPassword
        , EditText etCaptcha
        , View divider
        , LinearLayout llCaptcha
        , CheckBox cbAgree
        , RelativeLayout rlPassword
        , TextView tvSendCode
        , View divider2
        , VoiceCodeView voiceCodeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvLabel = tvLabel;
        this.etPhone = etPhone;
        this.etPassword = etPassword;
        this.etCaptcha = etCaptcha;
        this.divider = divider;
        this.llCaptcha = llCaptcha;
        this.cbAgree = cbAgree;
        this.rlPassword = rlPassword;
        this.tvSendCode = tvSendCode;
        this.divider2 = divider2;
        this.voiceCodeView = voiceCodeView;
    }

    public abstract void setViewModel(@Nullable FindPasswordPresenter viewModel);
}
