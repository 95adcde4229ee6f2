/*
 * Binds a phone, password and captcha form to a FindPasswordPresenter. The constructor maps 13
 * views, hands 11 to the base, keeps the root layout and one divider itself, and builds two click
 * listeners. setViewModel sets bit 0x1 and invalidateAll sets 0x2. executeBindings acts only on
 * 0x2, applying fixed heights, margins, paddings and sizes and attaching the listeners. A tap on
 * tvSendCode calls sendCaptcha and a tap on tvLabel calls submitPasswordReset, each on whatever
 * presenter is set at tap time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.ui.VoiceCodeView;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FindPasswordPresenter;
import top.talrator.utils.BindingAdapters;

public class LoginBinding extends BaseLoginBinding implements PositionClickListener.ClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Only the captcha row (slot 11) and the voice-code view (slot 12) are mapped by id; slots 0
     * to 10 are the other views the constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.ll_captcha, 11);
        sViewsWithIds.put(R.id.voiceCode, 12);
    }

    /**
     * -1 sets every bit, so pending bindings are reported until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Id 1 listener: sendCaptcha, attached to tvSendCode.
     */
    @Nullable
    private final View.OnClickListener mCallback8;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Id 2 listener: submitPasswordReset, attached to tvLabel.
     */
    @Nullable
    private final View.OnClickListener mCallback9;

    @NonNull
    private final View divider5;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 sizes the array to cover slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the base constructor: slot 10 label, 4 phone, 8 password, 2 captcha, 7
        // divider, 11 captcha row, 9 checkbox, 1 password row, 6 send-code text, 3 second divider,
        // 12 voice view.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (EditText) bindings[4]
                , (EditText) bindings[8]
                , (EditText) bindings[2]
                , (View) bindings[7]
                , (LinearLayout) bindings[11]
                , (CheckBox) bindings[9]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[3]
                , (VoiceCodeView) bindings[12]
        );
    
        tvLabel.setTag(null);
        etPhone.setTag(null);
        etPassword.setTag(null);
        etCaptcha.setTag(null);
        divider.setTag(null);
    
        // The root (slot 0) and the divider in slot 5 have no base field, so this class keeps
        // them.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
    
        divider5 = (View) bindings[5];
        divider5.setTag(null);
    
        cbAgree.setTag(null);
        rlPassword.setTag(null);
        tvSendCode.setTag(null);
        divider2.setTag(null);

        setRootTag(root);
    
        // listeners
        mCallback8 = new PositionClickListener(this, 1);
        // The ids 1 and 2 must match the cases in onPositionClick.
        mCallback9 = new PositionClickListener(this, 2);

        // bind all values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit executeBindings checks, so a full invalidation reapplies every layout
            // value and listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only accepted variable; any other id returns false.
        if (4 == variableId) {
            setViewModel((FindPasswordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindPasswordPresenter viewModel) {

        this.viewModel = viewModel;

        // Bit 0x1 is never tested in executeBindings, so a new presenter triggers a pass that
        // changes no view; the listeners pick it up on the next tap.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the base gets a field count of 0), so this never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FindPasswordPresenter viewModel = this.viewModel;
    
        // True on the first pass, since the constructor calls invalidateAll, and after any later
        // invalidateAll; after setViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setHeight(this.tvLabel, 100);
            BindingAdapters.setMarginLeft(this.tvLabel, 40);
            BindingAdapters.setMarginRight(this.tvLabel, 40);
            BindingAdapters.setMarginTop(this.tvLabel, 106);
            // The label text doubles as the submit button.
            BindingAdapters.setOnClick(this.tvLabel, this.mCallback9);
            BindingAdapters.setHeight(this.etPhone, 100);
            BindingAdapters.setPaddingLeft(this.etPhone, 30);
            BindingAdapters.setPaddingLeft(this.etPassword, 30);
            BindingAdapters.setSize(this.etPassword, 550, 100);
            BindingAdapters.setHeight(this.etCaptcha, 100);
            BindingAdapters.setPaddingLeft(this.etCaptcha, 30);
            BindingAdapters.setHeight(this.divider, 1);
            BindingAdapters.setSize(this.divider5, 2, 26);
            BindingAdapters.setMarginRight(this.cbAgree, 25);
            BindingAdapters.setMarginTop(this.cbAgree, 132);
            BindingAdapters.setMarginLeft(this.rlPassword, 40);
            BindingAdapters.setMarginRight(this.rlPassword, 40);
            BindingAdapters.setMarginTop(this.rlPassword, 190);
            BindingAdapters.setMarginRight(this.tvSendCode, 25);
            BindingAdapters.setOnClick(this.tvSendCode, this.mCallback8);
            BindingAdapters.setHeight(this.divider2, 1);
        }
    }

    @Override
    public final void onPositionClick(int element, View argView1) {
        int flag = 1;
        switch (element) {
            case 1:
                // viewModel.sendCaptcha()
                FindPasswordPresenter viewModelSendCaptcha = viewModel;
                flag = viewModelSendCaptcha != null ? 1 : 0;
                if (flag != 0) {
                    viewModelSendCaptcha.sendCaptcha();
                }
                break;
            case 2:
                // viewModel.submitPasswordReset()
                FindPasswordPresenter viewModelSubmitPasswordReset = viewModel;
                flag = viewModelSubmitPasswordReset != null ? 1 : 0;
                if (flag != 0) {
                    viewModelSubmitPasswordReset.submitPasswordReset();
                }
                break;
            default:
                break;
        }
    }
    
}
