/*
 * Binds the login layout to an InviteCodeLoginViewModel. It watches three of the model's
 * observables, the phone text, a login button text colour and a login button background, through
 * slots 0 to 2. Setters and observable callbacks set bits in mDirtyFlags, and executeBindings
 * re-reads and re-registers only the observables whose bits, or the model bit 0x8, are set. A full
 * pass (0x10) also applies fixed layout sizes, attaches four PositionClickListener callbacks and
 * installs a text watcher that writes typed text back into the phone observable. After that, each
 * of the four view stubs that is already inflated has its own binding run.
 */
package com.dallera.lzh.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import top.talrator.utils.BindingAdapters;

public class LoginFragmentBinding2 extends LoginBinding2 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These four stub ids map to slots 9 to 12 of the 13-slot array filled by mapBindings, and
        // the constructor wraps them in ViewStubProxy instances.
        sViewsWithIds.put(R.id.dialog, 9);
        sViewsWithIds.put(R.id.confirm, 10);
        sViewsWithIds.put(R.id.bindWeChat, 11);
        sViewsWithIds.put(R.id.createSuccess, 12);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView6;

    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * Routing: mCallback1 (position 1) on backButton calls consumeBackPress; mCallback3 (position
     * 2) on mboundView6 calls loadInviteCode; mCallback2 (position 3) on loginHint and mCallback4
     * (position 4) on mboundView8 both call showInviteDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LoginFragmentBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give slots 0, 1 and 2 for the phone, colour and background
        // observables.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.backButton.setTag(null);
        // Lets each stub proxy attach the binding of its inflated layout to this binding, which is
        // what makes getBinding non-null later.
        this.bindWeChatStub.setContainingBinding(this);
        this.confirmStub.setContainingBinding(this);
        this.createSuccessStub.setContainingBinding(this);
        this.dialogStub.setContainingBinding(this);
        this.phoneInput.setTag(null);
        this.submitText.setTag(null);
        this.divider.setTag(null);
        this.clearIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.loginHint.setTag(null);
        setRootTag(root);

        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 3);
        // Marks the binding for a full pass so the first executeBindings sets up layout, listeners
        // and all three observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough for a full pass, because every mask in executeBindings
                // (0x1f, 0x19, 0x1a, 0x1c and 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setLoginViewModel((com.dallera.lzh.ui3.login.InviteCodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable com.dallera.lzh.ui3.login.InviteCodeLoginViewModel LoginViewModel) {
        this.viewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model causes all three
            // observables to be fetched again and their observers moved to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the phone text, slot 1 the text colour and slot 2 the background. Each handler
        // sets the matching bit 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<String> ViewModelPhone, int fieldId) {
        // Only fieldId 0, the whole-value change an observable reports on set, marks the slot
        // dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(android.databinding.ObservableInt ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes that arrive while views are being
        // written set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getPhoneGet = null;
        int getFlagGet = 0;
        int getCountGet = 0;
        com.dallera.lzh.ui3.login.InviteCodeLoginViewModel LoginViewModel = this.viewModel;

        // 0x1f covers every bit; the inner blocks then narrow the work to the observables that
        // actually need re-reading.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1: a full pass, a new view model, or a phone text change.
            if ((dirtyFlags & 0x19L) != 0) {

                    android.databinding.ObservableField<java.lang.String> LoginViewModelPhone = null;

                if (LoginViewModel != null) {
                    // read LoginViewModel.getPhone()
                    LoginViewModelPhone = LoginViewModel.getPhoneInput();
                }
                // Runs even when the model is null, so passing null removes the observer left on
                // the previous model's phone field; getPhoneGet then stays null.
                updateRegistration(0, LoginViewModelPhone);


                if (LoginViewModelPhone != null) {
                    // read LoginViewModel.getPhone().get()
                    getPhoneGet = LoginViewModelPhone.get();
                }
            }
            // 0x1a is 0x10, 0x8 and 0x2: a full pass, a new model, or a text colour change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    android.databinding.ObservableInt LoginViewModelFlag = null;

                if (LoginViewModel != null) {
                    // read LoginViewModel.getFlag()
                    LoginViewModelFlag = LoginViewModel.getLoginButtonTextColor();
                }
                updateRegistration(1, LoginViewModelFlag);


                if (LoginViewModelFlag != null) {
                    // read LoginViewModel.getFlag().get()
                    getFlagGet = LoginViewModelFlag.get();
                }
            }
            // 0x1c is 0x10, 0x8 and 0x4. If the model or its observable is null, getCountGet stays
            // 0, and 0 is what setBackground receives.
            if ((dirtyFlags & 0x1cL) != 0) {

                    android.databinding.ObservableInt LoginViewModelCount = null;

                if (LoginViewModel != null) {
                    // read LoginViewModel.getCount()
                    LoginViewModelCount = LoginViewModel.getLoginButtonBackground();
                }
                updateRegistration(2, LoginViewModelCount);


                if (LoginViewModelCount != null) {
                    // read LoginViewModel.getCount().get()
                    getCountGet = LoginViewModelCount.get();
                }
            }
        }
        // Fixed sizes, click listeners and the text watcher are applied only on a full pass, so
        // none of them are attached twice by ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setPaddingLeft(this.backButton, 22);
            BindingAdapters.setPaddingTop(this.backButton, 32);
            BindingAdapters.setOnClick(this.backButton, mCallback1);
            BindingAdapters.setMarginLeft(this.backButton, 22);
            BindingAdapters.setMarginTop(this.backButton, 32);

            BindingAdapters.setMarginLeft(this.phoneInput, 20);
            BindingAdapters.setMarginRight(this.phoneInput, 20);
            BindingAdapters.setMarginTop(this.phoneInput, 136);
            BindingAdapters.setPaddingBottom(this.phoneInput, 32);
            BindingAdapters.setTextSize(this.phoneInput, 32);
            // Only the after-text-changed hook is used. Every edit in phoneInput runs
            // phoneInputandroidTextAttrTextAttrChanged, which pushes the new text into the model.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrTextAttrChanged);
            BindingAdapters.setMarginLeft(this.submitText, 20);
            BindingAdapters.setMarginTop(this.submitText, 60);
            BindingAdapters.setTextSize(this.submitText, 58);
            BindingAdapters.setHeight(this.divider, 2);
            BindingAdapters.setMarginLeft(this.divider, 20);
            BindingAdapters.setMarginRight(this.divider, 20);
            BindingAdapters.setMarginLeft(this.clearIcon, 20);
            BindingAdapters.setMarginTop(this.clearIcon, 73);
            BindingAdapters.setSize(this.clearIcon, 120, 55);
            BindingAdapters.setOnClick(this.mboundView6, mCallback3);
            BindingAdapters.setHeight(this.mboundView6, 88);
            BindingAdapters.setMarginLeft(this.mboundView6, 20);
            BindingAdapters.setMarginRight(this.mboundView6, 20);
            BindingAdapters.setMarginTop(this.mboundView6, 82);
            BindingAdapters.setTextSize(this.mboundView6, 28);
            BindingAdapters.setOnClick(this.mboundView8, mCallback4);
            BindingAdapters.setMarginBottom(this.mboundView8, 57);
            BindingAdapters.setMarginLeft(this.mboundView8, 9);
            BindingAdapters.setSize(this.mboundView8, 26, 26);
            BindingAdapters.setOnClick(this.loginHint, mCallback2);
            BindingAdapters.setMarginBottom(this.loginHint, 24);
            BindingAdapters.setMarginLeft(this.loginHint, 259);
            BindingAdapters.setPaddingBottom(this.loginHint, 30);
            BindingAdapters.setPaddingTop(this.loginHint, 30);
            BindingAdapters.setTextSize(this.loginHint, 24);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
                // stops the round trip from the inverse listener back into phoneInput from
                // resetting the text or the cursor.
                TextViewBindingAdapter.setText(this.phoneInput, getPhoneGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // getFlagGet is 0 when the model or its colour observable is null.
                BindingAdapters.setTextColor(this.mboundView6, getFlagGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                BindingAdapters.setBackground(this.mboundView6, getCountGet);
        }
        // Stubs that are not yet inflated have no binding and are skipped; those that are inflated
        // are run on every pass of this binding.
        if (this.bindWeChatStub.getBinding() != null) {
            executeBindingsOn(this.bindWeChatStub.getBinding());
        }
        if (this.confirmStub.getBinding() != null) {
            executeBindingsOn(this.confirmStub.getBinding());
        }
        if (this.createSuccessStub.getBinding() != null) {
            executeBindingsOn(this.createSuccessStub.getBinding());
        }
        if (this.dialogStub.getBinding() != null) {
            executeBindingsOn(this.dialogStub.getBinding());
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // The view model is read at click time, and a null model makes the click do nothing.
        // Positions 3 and 4 both lead to showInviteDialog.
        switch (position) {
            case 1: {
                com.dallera.lzh.ui3.login.InviteCodeLoginViewModel LoginViewModel = this.viewModel;
                if (LoginViewModel != null) {

                    LoginViewModel.consumeBackPress();
                }

                break;
            }
            case 2: {
                com.dallera.lzh.ui3.login.InviteCodeLoginViewModel LoginViewModel = this.viewModel;
                if (LoginViewModel != null) {

                    LoginViewModel.loadInviteCode();
                }

                break;
            }
            case 3: {
                com.dallera.lzh.ui3.login.InviteCodeLoginViewModel LoginViewModel = this.viewModel;
                if (LoginViewModel != null) {

                    LoginViewModel.showInviteDialog();
                }

                break;
            }
            case 4: {
                com.dallera.lzh.ui3.login.InviteCodeLoginViewModel LoginViewModel = this.viewModel;
                if (LoginViewModel != null) {

                    LoginViewModel.showInviteDialog();
                }

                break;
            }
        }
    }
    /**
     * Reads the current text of phoneInput and stores it in the model's phone observable, skipping
     * the store if the model or the observable is null. That set marks bit 0x1 through
     * onChangeViewModelPhone, so the next pass writes the same text back, and setText then leaves
     * the view alone.
     */
    private android.databinding.InverseBindingListener phoneInputandroidTextAttrTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LoginViewModel.getPhone().get()
            //         is LoginViewModel.getPhone().set(text)
            java.lang.String phoneInputGetText = TextViewBindingAdapter.getTextString(phoneInput);
            // LoginViewModel != null
            boolean LoginViewModelJavaLangObjectNull = false;
            // LoginViewModel
            com.dallera.lzh.ui3.login.InviteCodeLoginViewModel LoginViewModel = viewModel;
            // LoginViewModel.getPhone() != null
            boolean LoginViewModelPhoneJavaLangObjectNull = false;
            // LoginViewModel.getPhone()
            android.databinding.ObservableField<java.lang.String> LoginViewModelPhone = null;

            LoginViewModelJavaLangObjectNull = (LoginViewModel) != (null);
            if (LoginViewModelJavaLangObjectNull) {

                LoginViewModelPhone = LoginViewModel.getPhoneInput();

                LoginViewModelPhoneJavaLangObjectNull = (LoginViewModelPhone) != (null);
                if (LoginViewModelPhoneJavaLangObjectNull) {

                    LoginViewModelPhone.set(phoneInputGetText);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): LoginViewModel.getPhoneInput()
        flag 1 (0x2L): LoginViewModel.getLoginButtonTextColor()
        flag 2 (0x4L): LoginViewModel.getLoginButtonBackground()
        flag 3 (0x8L): LoginViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
