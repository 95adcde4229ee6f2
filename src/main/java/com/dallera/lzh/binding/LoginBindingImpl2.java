/*
 * Binds a login layout to a WeChatLoginViewModel, in both directions. Seven observables from the
 * view model, in slots 0 to 6, each mark a bit in a shared dirty mask through onFieldChange.
 * executeBindings then re-reads only the flagged values and writes text, colors and backgrounds
 * into the views. Two inverse listeners copy text typed into the two EditTexts back into the view
 * model's string fields, and six click listeners route taps through onPositionClick to view-model
 * actions. The constructor must map the views and build the listeners before invalidateAll,
 * because the rebind it requests reads them and applies the one-time layout setup under bit 0x100.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Keeps the views it maps, a dirty mask guarded by synchronized(this), and the current view model.
 * It also acts as the callback for every PositionClickListener it creates.
 */
public class LoginBindingImpl2 extends LoginBinding3 implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    /**
     * Both lookup tables are null and are passed to mapBindings, so no included layouts or extra
     * id-mapped views are resolved when the layout is walked.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These views are held only by this class, not by the parent binding: rootLayout from slot 0,
     * dividerView from 12, titleText3 from 13 and logoImage from 15 of the mapped array.
     */
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.TextView titleText3;
    @NonNull
    private final android.widget.ImageView logoImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onFirstClick;
    /**
     * Each click listener is final and assigned once in the constructor, with a position from 1 to
     * 6 that onPositionClick switches on. Declaration order differs from position order, for
     * example onSixthClick carries 6 and onFifthClick carries 5.
     */
    @Nullable
    private final android.view.View.OnClickListener onSecondClick;
    @Nullable
    private final android.view.View.OnClickListener onSixthClick;
    @Nullable
    private final android.view.View.OnClickListener onFifthClick;
    @Nullable
    private final android.view.View.OnClickListener onThirdClick;
    @Nullable
    private final android.view.View.OnClickListener onFourthClick;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener accountListener = new android.databinding.InverseBindingListener(){
        // Attached to passwordInput in executeBindings. It reads that EditText's current text and
        // stores it in the view model's phone field, and does nothing when the view model or that
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModelAccount.set((java.lang.String) value)
            java.lang.String viewModelAccountText = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // The view model is read once into a local, so both the null check and the set act on
            // the same reference even if setViewModel replaces it meanwhile.
            com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel = LoginBindingImpl2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> viewModelAccount = viewModel.getPhoneField();
                // viewModel.account != null
                boolean viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {
                    // Setting the field makes it notify its observers, and slot 0 is registered,
                    // so onChangeViewModelAccount marks bit 0x1. The next pass then writes this
                    // same text back into passwordInput.
                    viewModelAccount.set((java.lang.String) viewModelAccountText);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener(){
        // Attached to phoneInput in executeBindings. It copies that EditText's text into the view
        // model's code field, skipping the write when the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModelPassword.set((java.lang.String) value)
            java.lang.String viewModelPasswordText = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // Read once into a local for the same reason as in the other listener: the checks and
            // the set must see one consistent reference.
            com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel = LoginBindingImpl2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.getCodeField();
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // The code field is registered in slot 4, so this set marks bit 0x10, and the
                    // next rebind writes the value back into phoneInput.
                    viewModelPassword.set((java.lang.String) viewModelPasswordText);
                }
            }
        }
    };

    // one bit per observed field, 0x80 for the view model, 0x100 for the static setup
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 16-element array of views, indices 0 to 15. The private
     * constructor casts each element to its expected type.
     */
    public LoginBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, ids 0 to 6, used by updateRegistration and
        // onFieldChange. Each cast must match the view actually found at that index, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        // Each mapped view's tag is cleared after mapBindings has used it to locate the view.
        this.backIcon.setTag(null);
        this.loginButton.setTag(null);
        this.phoneLabel.setTag(null);
        this.passwordLabel.setTag(null);
        this.phoneDivider.setTag(null);
        this.passwordDivider.setTag(null);
        this.eyeIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[12];
        this.dividerView.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[13];
        this.titleText3.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[15];
        this.logoImage.setTag(null);
        this.passwordInput.setTag(null);
        this.forgetPasswordText.setTag(null);
        this.phoneInput.setTag(null);
        this.registerText.setTag(null);
        this.titleText.setTag(null);
        // Associates this binding with the root view, so it can be looked up later from that view.
        setRootTag(root);
        // listeners
        onFirstClick = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // Every listener gets this binding as its callback plus its own position. Positions 5 and
        // 6 end in the same view-model call in onPositionClick.
        onSecondClick = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        onSixthClick = new com.dallera.lzh.listener2.PositionClickListener(this, 6);
        onFifthClick = new com.dallera.lzh.listener2.PositionClickListener(this, 5);
        onThirdClick = new com.dallera.lzh.listener2.PositionClickListener(this, 3);
        onFourthClick = new com.dallera.lzh.listener2.PositionClickListener(this, 4);
        // Must come last: it schedules executeBindings, which uses every view and listener
        // assigned above.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in. Every mask tested in executeBindings includes 0x100,
     * for example 0x181 & 0x100 != 0, so this single bit makes every block run: all seven
     * observables are re-registered and the static setup is reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the initial -1 that is present before the
     * constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and passed on to setViewModel. Any other id returns false and
     * leaves state unchanged. A value of the wrong type for id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.dallera.lzh.ui3.login.WeChatLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every per-field mask (0x181 through 0x1c0), so the next pass re-reads
     * all seven observables from the new model and moves their registrations. With null, the
     * registrations are dropped and the views receive null text and 0 ints.
     */
    @Override
    public void setViewModel(@Nullable com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 2 that setVariable accepts, so observers of this binding's view-model
        // property are told it changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 phone field, 1
     * bindTitleBar, 2 disabled background, 3 disabled color, 4 code field, 5 captcha text, 6
     * button color. It returns true only when a dirty bit was set, and returns false for an
     * unknown slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountdown((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelEnabled((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVisible((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole observable changed, sets a bit; any other fieldId is
     * ignored and returns false. Bit 0x1 drives passwordInput's text.
     */
    private boolean onChangeViewModelAccount(android.databinding.ObservableField<java.lang.String> viewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested with mask 0x182 and drives titleText3's background.
     */
    private boolean onChangeViewModelCountdown(android.databinding.ObservableInt viewModelCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested with mask 0x184 and drives loginButton's background.
     */
    private boolean onChangeViewModelFlag(android.databinding.ObservableInt viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested with mask 0x188 and drives loginButton's text color.
     */
    private boolean onChangeViewModelEnabled(android.databinding.ObservableInt viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested with mask 0x190 and drives phoneInput's text.
     */
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested with mask 0x1a0 and drives loginButton's text.
     */
    private boolean onChangeViewModelHint(android.databinding.ObservableField<java.lang.String> viewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is tested with mask 0x1c0 and drives titleText3's text color.
     */
    private boolean onChangeViewModelVisible(android.databinding.ObservableInt viewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty mask is copied and cleared under the lock. A change that arrives during this pass
     * sets a fresh bit for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null strings, 0 ints) are what the views receive whenever the view model
        // or one of its observables is null.
        java.lang.String viewModelAccountGet = null;
        java.lang.String viewModelHintGet = null;
        int viewModelFlagGet = 0;
        java.lang.String viewModelPasswordGet = null;
        int viewModelCountdownGet = 0;
        int viewModelEnabledGet = 0;
        com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel = this.viewModel;
        int viewModelVisibleGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        android.databinding.ObservableInt viewModelCountdown = null;
        android.databinding.ObservableInt viewModelFlag = null;
        android.databinding.ObservableInt viewModelEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelHint = null;
        android.databinding.ObservableInt viewModelVisible = null;


        // 0x1ff is the union of bits 0x1 through 0x100. If none of them is set, no observable is
        // read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is field bit 0x1, view-model bit 0x80 and setup bit 0x100 combined. For
            // example, if only the phone field changed, dirty is 0x1: this block and the
            // passwordInput setText run, and the six other reads and writes are skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.account
                            viewModelAccount = viewModel.getPhoneField();
                    }
                    // Runs even when the observable is null, so that after a view-model change the
                    // old observable in slot 0 stops reporting and only the current one is
                    // watched.
                    updateRegistration(0, viewModelAccount);

                    if (viewModelAccount != null) {
                            // read viewModel.account.get()
                            viewModelAccountGet = viewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.countdown
                            viewModelCountdown = viewModel.bindTitleBar();
                    }
                    // Slot 1 holds whatever bindTitleBar returns; its int later becomes
                    // titleText3's background.
                    updateRegistration(1, viewModelCountdown);

                    if (viewModelCountdown != null) {
                            // read viewModel.countdown.get()
                            viewModelCountdownGet = viewModelCountdown.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.flag
                            viewModelFlag = viewModel.getDisabledBgField();
                    }
                    // Slot 2 watches the disabled-background int that feeds loginButton's
                    // background.
                    updateRegistration(2, viewModelFlag);

                    if (viewModelFlag != null) {
                            // read viewModel.flag.get()
                            viewModelFlagGet = viewModelFlag.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.enabled
                            viewModelEnabled = viewModel.getDisabledColorField();
                    }
                    // Slot 3 watches the disabled-color int that feeds loginButton's text color.
                    updateRegistration(3, viewModelEnabled);

                    if (viewModelEnabled != null) {
                            // read viewModel.enabled.get()
                            viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getCodeField();
                    }
                    // Slot 4 watches the code field. Its text is shown in phoneInput, and
                    // passwordListener writes to it.
                    updateRegistration(4, viewModelPassword);

                    if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.getCaptchaText();
                    }
                    // Slot 5 watches the captcha text that becomes loginButton's label.
                    updateRegistration(5, viewModelHint);

                    if (viewModelHint != null) {
                            // read viewModel.hint.get()
                            viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.getButtonColorField();
                    }
                    // Slot 6 watches the button-color int that feeds titleText3's text color.
                    updateRegistration(6, viewModelVisible);

                    if (viewModelVisible != null) {
                            // read viewModel.visible.get()
                            viewModelVisibleGet = viewModelVisible.get();
                    }
            }
        }
        // Runs only after invalidateAll, never after setViewModel alone. It applies fixed sizes,
        // margins and paddings and attaches the click listeners and text watchers once.
        if ((dirtyFlags & 0x100L) != 0) {

            top.talrator.utils.BindingAdapters.setOnClickListener(this.backIcon, this.onFirstClick);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.backIcon, 22);
            top.talrator.utils.BindingAdapters.setPaddingTop(this.backIcon, 32);
            top.talrator.utils.BindingAdapters.setOnClickListener(this.loginButton, this.onSecondClick);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.loginButton, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.loginButton, 80);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.loginButton, 24);
            top.talrator.utils.BindingAdapters.setSize(this.loginButton, 160, 54);
            top.talrator.utils.BindingAdapters.setMarginRight(this.phoneLabel, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.phoneLabel, 32);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.phoneLabel, 24);
            top.talrator.utils.BindingAdapters.setMarginRight(this.passwordLabel, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.passwordLabel, 60);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.passwordLabel, 58);
            top.talrator.utils.BindingAdapters.setHeight(this.phoneDivider, 2);
            top.talrator.utils.BindingAdapters.setMarginRight(this.phoneDivider, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.phoneDivider, 20);
            top.talrator.utils.BindingAdapters.setHeight(this.passwordDivider, 2);
            top.talrator.utils.BindingAdapters.setMarginRight(this.passwordDivider, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.passwordDivider, 20);
            top.talrator.utils.BindingAdapters.setMarginRight(this.eyeIcon, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.eyeIcon, 73);
            top.talrator.utils.BindingAdapters.setSize(this.eyeIcon, 120, 55);
            top.talrator.utils.BindingAdapters.setHeight(this.dividerView, 1);
            top.talrator.utils.BindingAdapters.setOnClickListener(this.titleText3, this.onFourthClick);
            top.talrator.utils.BindingAdapters.setHeight(this.titleText3, 88);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleText3, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText3, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.titleText3, 56);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.titleText3, 28);
            top.talrator.utils.BindingAdapters.setOnClickListener(this.logoImage, this.onSixthClick);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.logoImage, 6);
            top.talrator.utils.BindingAdapters.setRadius(this.logoImage, 64);
            top.talrator.utils.BindingAdapters.setMarginRight(this.passwordInput, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.passwordInput, 80);
            top.talrator.utils.BindingAdapters.setPaddingRight(this.passwordInput, 32);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.passwordInput, 32);
            // accountListener goes on passwordInput and passwordListener goes on phoneInput
            // further down. Typed text therefore flows back into the phone field and the code
            // field respectively.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            top.talrator.utils.BindingAdapters.setOnClickListener(this.forgetPasswordText, this.onThirdClick);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.forgetPasswordText, 24);
            top.talrator.utils.BindingAdapters.setMarginRight(this.phoneInput, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.phoneInput, 40);
            top.talrator.utils.BindingAdapters.setPaddingRight(this.phoneInput, 32);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.phoneInput, 32);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            top.talrator.utils.BindingAdapters.setOnClickListener(this.registerText, this.onFifthClick);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.registerText, 58);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.registerText, 26);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleText, 20);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.titleText, 24);
        }
        // Each write below uses the same mask as the read block that computed its value, so a
        // skipped read never pushes a default into a view.
        if ((dirtyFlags & 0x188L) != 0) {

            top.talrator.utils.BindingAdapters.setTextColor(this.loginButton, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewModelHintGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            top.talrator.utils.BindingAdapters.setBackground(this.loginButton, viewModelFlagGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            top.talrator.utils.BindingAdapters.setTextColor(this.titleText3, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            top.talrator.utils.BindingAdapters.setBackground(this.titleText3, viewModelCountdownGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // passwordInput shows the phone field, matching accountListener, which writes that
            // field from this view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // phoneInput shows the code field, matching passwordListener, which writes that field
            // from this view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPasswordGet);
        }
    }
    /**
     * version is the position each PositionClickListener was built with. 1 backIcon calls
     * consumeBackPress, 2 loginButton restoreRedButton, 3 forgetPasswordText openUserContract, 4
     * titleText3 tryLogin, 5 registerText and 6 logoImage both loginWithWeChat. A null view model
     * makes any click a no-op, and unknown positions are ignored.
     */
    @Override
    public final void onPositionClick(int version, android.view.View view) {

        switch(version) {
        case 1: {
            // viewModel
            com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.consumeBackPress();
            }
            break;
        }
        case 2: {
            // viewModel
            com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.restoreRedButton();
            }
            break;
        }
        case 3: {
            // viewModel
            com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.openUserContract();
            }
            break;
        }
        case 4: {
            // viewModel
            com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.tryLogin();
            }
            break;
        }
        case 5: {
            // viewModel
            com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.loginWithWeChat();
            }
            break;
        }
        // Same call as case 5, reached here from logoImage instead of registerText.
        case 6: {
            // viewModel
            com.dallera.lzh.ui3.login.WeChatLoginViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.loginWithWeChat();
            }
            break;
        }
        }
    }
}
