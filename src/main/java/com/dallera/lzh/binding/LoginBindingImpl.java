/*
 * Keeps a login layout and a NicknameWelcomeViewModel in step through Android data binding.
 * Changes arrive as setViewModel calls or as callbacks from eight observable fields of the model,
 * and each one ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the fields whose bits are set and pushes their values into the
 * views. Typing in the two EditTexts flows back into the model through inverse listeners, and
 * three clicks reach model methods through onPositionClick; mDirtyFlags is guarded by
 * synchronizing on this.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.ui3.login.NicknameWelcomeViewModel;
import top.talrator.utils.BindingAdapters;

public class LoginBindingImpl extends LoginBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Index 10 of the mapped views, kept here because the super constructor has no parameter for
     * it; it gets fixed layout values, a background and text colour from the model, and the click
     * listener for id 3.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Each click listener is built in the constructor with this binding and an id, and
     * onPositionClick handles ids 1, 2 and 3: 1 for the back icon, 2 for the login button, 3 for
     * the index-10 view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Copies the phone input text back into the view model
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        // Called through the text watcher attached in executeBindings. Setting the phone field
        // fires onPhoneChanged, which sets bit 0x1 and schedules a rebind that writes the same
        // text back into phoneInput.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // dao != null
            boolean daoJavaLangObjectNull = false;
            ObservableField<java.lang.String> daoPhone = null;
            // The model and its field are fetched on every change, so text typed while no model is
            // set, or while the phone field is null, is dropped.
            NicknameWelcomeViewModel dao = viewModel;
            // dao.getPhone() != null
            boolean daoPhoneJavaLangObjectNull = false;


            daoJavaLangObjectNull = (dao) != (null);
            if (daoJavaLangObjectNull) {


                daoPhone = dao.getPhoneField();

                daoPhoneJavaLangObjectNull = (daoPhone) != (null);
                if (daoPhoneJavaLangObjectNull) {




                    daoPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Copies the password input text back into the view model
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the phone listener, but the text goes into the field returned by
        // getCodeField, which executeBindings also reads and registers as local field 4 with bit
        // 0x10.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            ObservableField<java.lang.String> daoPassword = null;
            // dao != null
            boolean daoJavaLangObjectNull = false;
            // dao.getPassword() != null
            boolean daoPasswordJavaLangObjectNull = false;
            NicknameWelcomeViewModel dao = viewModel;


            daoJavaLangObjectNull = (dao) != (null);
            if (daoJavaLangObjectNull) {


                daoPassword = dao.getCodeField();

                daoPasswordJavaLangObjectNull = (daoPassword) != (null);
                if (daoPasswordJavaLangObjectNull) {




                    daoPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings collects 11 views, indices 0 to 10, from the root; the private constructor then
     * casts each index to its view type.
     */
    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }


    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0 to 7, used by updateRegistration and
        // onFieldChange; nine mapped views go to the base class, while indices 0 and 10 are kept
        // in this class.
        super(bindingComponent, root, 8
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[4]
        );
        this.backIcon.setTag(null);
        this.loginButton.setTag(null);
        this.phoneLabel.setTag(null);
        this.passwordLabel.setTag(null);
        this.phoneDivider.setTag(null);
        this.passwordDivider.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.forgetPasswordText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new PositionClickListener(this, 1);
        mCallback11 = new PositionClickListener(this, 2);
        mCallback12 = new PositionClickListener(this, 3);
        // invalidateAll sets bit 0x200 so the first executeBindings applies every fixed layout
        // value and attaches the watchers and click listeners; it comes after the listeners are
        // built because that pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone still matches every field mask in
            // executeBindings, since each one includes it, so all fields are re-read and the fixed
            // values applied again.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the same id this class passes to notifyPropertyChanged for the model; any other id
        // returns false, and a value of the wrong type fails with ClassCastException in the cast.
        if (2 == variableId) {
            setViewModel((NicknameWelcomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NicknameWelcomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is part of every field mask, 0x301 through 0x380, so swapping the model
            // re-reads and re-registers all eight fields but does not repeat the fixed 0x200
            // setup.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot
        // there is only registered with the type cast here; an unknown slot returns false and sets
        // no bit.
        switch (localFieldId) {
            case 0:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onCountChanged((ObservableInt) object, fieldId);
            case 2:
                return onCodeChanged((ObservableInt) object, fieldId);
            case 3:
                return onTimeChanged((ObservableInt) object, fieldId);
            case 4:
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onEnabledChanged((ObservableInt) object, fieldId);
            case 7:
                return onErrorChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPhoneChanged(ObservableField<String> dao
            , int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other id returns false. The
        // other seven handlers differ only in their bit, 1 << localFieldId, so slot 3 sets 0x8 and
        // slot 7 sets 0x80.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt dao
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCodeChanged(ObservableInt dao
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTimeChanged(ObservableInt dao
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPasswordChanged(ObservableField<String> dao
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<String> dao
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableInt dao
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onErrorChanged(ObservableField<String> dao
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x80 mark local fields 0 to 7, 0x100 a new model and 0x200 a full invalidation.
     * For example, if only the phone field changed the flags are 0x1: the 0x301 block re-reads the
     * phone, every other mask misses, and only phoneInput's text is set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving while the views
            // are updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String daoPhoneGet = null;
        int daoTimeGet = 0;
        int daoCodeGet = 0;
        int daoCountGet = 0;
        java.lang.String daoPasswordGet = null;
        java.lang.String daoHintGet = null;
        // The model is read once so the whole pass uses one instance; while it is null every value
        // keeps its default of null or 0, and those defaults are written to the views.
        NicknameWelcomeViewModel dao = viewModel;
        int daoEnabledGet = 0;
        java.lang.String daoErrorGet = null;

        // 0x3ff is the union of all ten bits, so the reads are skipped only when no bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                ObservableField<String> daoPhone = null;

                if (dao != null) {
                    // read dao.getPhone()
                    daoPhone = dao.getPhoneField();
                }

                // Moves slot 0's registration to whatever field the model now returns, so a
                // replaced field object is observed in place of the old one; slots 1 to 7 below do
                // the same.
                updateRegistration(0, daoPhone);


                if (daoPhone != null) {
                    // read dao.getPhone().get()
                    daoPhoneGet = daoPhone.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                ObservableInt daoCount = null;

                if (dao != null) {
                    // read dao.getCount()
                    daoCount = dao.getButtonColorField();
                }

                updateRegistration(1, daoCount);


                if (daoCount != null) {
                    // read dao.getCount().get()
                    daoCountGet = daoCount.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                ObservableInt daoCode = null;

                if (dao != null) {
                    // read dao.getCode()
                    daoCode = dao.getDisabledColorField();
                }

                updateRegistration(2, daoCode);


                if (daoCode != null) {
                    // read dao.getCode().get()
                    daoCodeGet = daoCode.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                ObservableInt daoTime = null;

                if (dao != null) {
                    // read dao.getTime()
                    daoTime = dao.getDisabledBgField();
                }

                updateRegistration(3, daoTime);


                if (daoTime != null) {
                    // read dao.getTime().get()
                    daoTimeGet = daoTime.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                ObservableField<String> daoPassword = null;

                if (dao != null) {
                    // read dao.getPassword()
                    daoPassword = dao.getCodeField();
                }

                updateRegistration(4, daoPassword);


                if (daoPassword != null) {
                    // read dao.getPassword().get()
                    daoPasswordGet = daoPassword.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                ObservableField<String> daoHint = null;

                if (dao != null) {
                    // read dao.getHint()
                    daoHint = dao.getCaptchaText();
                }

                updateRegistration(5, daoHint);


                if (daoHint != null) {
                    // read dao.getHint().get()
                    daoHintGet = daoHint.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                ObservableInt daoEnabled = null;

                if (dao != null) {
                    // read dao.getEnabled()
                    daoEnabled = dao.bindTitleBar();
                }

                updateRegistration(6, daoEnabled);


                if (daoEnabled != null) {
                    // read dao.getEnabled().get()
                    daoEnabledGet = daoEnabled.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                ObservableField<String> daoError = null;

                if (dao != null) {
                    // read dao.getError()
                    daoError = dao.getWelcomeText();
                }

                updateRegistration(7, daoError);


                if (daoError != null) {
                    // read dao.getError().get()
                    daoErrorGet = daoError.get();
                }
            }
        }
        // Runs only after invalidateAll; these values do not depend on the model, so a model swap
        // does not repeat them, and BindingAdapters receives the raw numbers and applies its own
        // units.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setPaddingLeft(this.backIcon, 22);
            BindingAdapters.setPaddingTop(this.backIcon, 32);
            BindingAdapters.setOnClick(this.backIcon, this.mCallback13);
            BindingAdapters.setMarginLeft(this.backIcon, 22);
            BindingAdapters.setMarginTop(this.backIcon, 32);
            BindingAdapters.setOnClick(this.loginButton, this.mCallback11);
            BindingAdapters.setMarginRight(this.loginButton, 20);
            BindingAdapters.setMarginTop(this.loginButton, 80);
            BindingAdapters.setTextSize(this.loginButton, 24);
            BindingAdapters.setSize(this.loginButton, 160, 54);
            BindingAdapters.setMarginLeft(this.phoneLabel, 20);
            BindingAdapters.setMarginTop(this.phoneLabel, 60);
            BindingAdapters.setTextSize(this.phoneLabel, 58);
            BindingAdapters.setHeight(this.passwordLabel, 2);
            BindingAdapters.setMarginLeft(this.passwordLabel, 20);
            BindingAdapters.setMarginRight(this.passwordLabel, 20);
            BindingAdapters.setHeight(this.phoneDivider, 2);
            BindingAdapters.setMarginLeft(this.phoneDivider, 20);
            BindingAdapters.setMarginRight(this.phoneDivider, 20);
            BindingAdapters.setMarginLeft(this.passwordDivider, 20);
            BindingAdapters.setMarginTop(this.passwordDivider, 73);
            BindingAdapters.setSize(this.passwordDivider, 120, 55);
            BindingAdapters.setMarginLeft(this.mboundView10, 20);
            BindingAdapters.setMarginRight(this.mboundView10, 20);
            BindingAdapters.setMarginTop(this.mboundView10, 60);
            BindingAdapters.setHeight(this.mboundView10, 88);
            BindingAdapters.setTextSize(this.mboundView10, 28);
            BindingAdapters.setOnClick(this.mboundView10, this.mCallback12);
            BindingAdapters.setMarginLeft(this.phoneInput, 20);
            BindingAdapters.setMarginTop(this.phoneInput, 80);
            BindingAdapters.setPaddingRight(this.phoneInput, 32);
            BindingAdapters.setTextSize(this.phoneInput, 32);
            // The watcher carries only the inverse listener, which the null before, on and after
            // callbacks leave as the sole reaction to typing.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , phoneInputandroidTextAttrChanged);
            BindingAdapters.setMarginLeft(this.passwordInput, 20);
            BindingAdapters.setMarginTop(this.passwordInput, 40);
            BindingAdapters.setPaddingRight(this.passwordInput, 32);
            BindingAdapters.setTextSize(this.passwordInput, 32);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , passwordInputandroidTextAttrChanged);
            BindingAdapters.setMarginLeft(this.forgetPasswordText, 20);
            BindingAdapters.setTextSize(this.forgetPasswordText, 24);
        }
        // Each model value goes to one view: slot 3 to the login button background, slot 5 to its
        // text, slot 2 to its text colour, slots 6 and 1 to the background and text colour of the
        // index-10 view, and slots 0, 4 and 7 to the phone, password and forget-password text.
        if ((dirtyFlags & 0x308L) != 0) {

            BindingAdapters.setBackground(this.loginButton, daoTimeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.loginButton, daoHintGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            BindingAdapters.setTextColor(this.loginButton, daoCodeGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            BindingAdapters.setBackground(this.mboundView10, daoEnabledGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            BindingAdapters.setTextColor(this.mboundView10, daoCountGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, daoPhoneGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, daoPasswordGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.forgetPasswordText, daoErrorGet);
        }
    }

    /**
     * Each branch does nothing while no model is set, so a click before setViewModel or after
     * clearing it is ignored; ids other than 1, 2 and 3 are ignored too.
     */
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        NicknameWelcomeViewModel dao = viewModel;
        // dao != null
        boolean daoJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 3 belongs to mCallback12, the click listener on the index-10 view.
            case 3: {

                daoJavaLangObjectNull = (dao) != (null);
                if (daoJavaLangObjectNull) {


                    dao.tryLogin();
                }
                break;
            }
            // Id 1 belongs to mCallback13, the click listener on the back icon.
            case 1: {

                daoJavaLangObjectNull = (dao) != (null);
                if (daoJavaLangObjectNull) {


                    dao.consumeBackPress();
                }
                break;
            }
            // Id 2 belongs to mCallback11, the click listener on the login button.
            case 2: {

                daoJavaLangObjectNull = (dao) != (null);
                if (daoJavaLangObjectNull) {


                    dao.restoreRedButton();
                }
                break;
            }
        }
    }
}
