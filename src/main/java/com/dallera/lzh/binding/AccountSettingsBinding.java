/*
 * Binds an account settings layout to the ChangeInviteCodeViewModel held in userInfo, with two-way
 * text for the phone and code fields. Setters and observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes the flags under the lock and updates only the
 * views whose masks match. Five observable fields of the view model are registered under local ids
 * 0 to 4, so a change in any of them reaches onFieldChange and marks its own bit. Taps on two
 * views go through PositionClickListener to onPositionClick, which calls into the view model.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.ui3.userInfo.ChangeInviteCodeViewModel;

import top.talrator.utils.BindingAdapters;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public class AccountSettingsBinding extends BaseAccountBinding implements PositionClickListener.ClickCallback{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the view with R.id.title in slot 7 of the bindings array, which the constructor
        // hands to the base class as the title bar; slots 0 to 6 come from the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView valueView;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final EditText inputEdit;
    @NonNull
    private final TextView actionText;
    /**
     * Created with positions 1 and 2 in the constructor; onPositionClick uses that position to
     * tell the two taps apart.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Runs on each text change of valueView once executeBindings has installed the watcher, and
     * copies the text into userInfo's phone field. That field then notifies this binding, which
     * sets bit 1 and rebinds the same text. With a null userInfo or a null field the edit is not
     * stored.
     */
    private InverseBindingListener valueViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = TextViewBindingAdapter.getTextString(valueView);
            ChangeInviteCodeViewModel userInfo = AccountSettingsBinding.this.userInfo;
            boolean checkNull = userInfo != null;

            if(checkNull) {
                ObservableField<String> field = userInfo.getPhoneField();
                checkNull = field != null;

                if(checkNull) {
                    field.set(newText);
                }
            }
        }
    };
    /**
     * Same pattern for inputEdit: the text goes into userInfo's code field, whose notification
     * sets bit 8.
     */
    private InverseBindingListener inputEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = TextViewBindingAdapter.getTextString(inputEdit);
            ChangeInviteCodeViewModel userInfo = AccountSettingsBinding.this.userInfo;
            boolean checkNull = userInfo != null;

            if(checkNull) {
                ObservableField<String> field = userInfo.getCodeField();
                checkNull = field != null;

                if(checkNull) {
                    field.set(newText);
                }
            }
        }
    };
    /**
     * Bits: 1 phone, 2 disabledBg, 4 disabledColor, 8 code and 16 captchaText, one per registered
     * field, then 32 for a new userInfo and 64 for a full rebind. The initial all-ones value is
     * replaced by 64 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AccountSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views: the seven tagged ones plus the title bar found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable ids, matching the five updateRegistration slots used
        // in executeBindings.
        super(bindingComponent, root, 5, (CommonTitleBar)bindings[7]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to find the view; the same is done for each bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.valueView = (TextView)bindings[3];
        this.valueView.setTag(null);
        this.mboundView4 = (View)bindings[4];
        this.mboundView4.setTag(null);
        this.inputEdit = (EditText)bindings[5];
        this.inputEdit.setTag(null);
        this.actionText = (TextView)bindings[6];
        this.actionText.setTag(null);
        this.setRootTag(root);
        this.mCallback2 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings applies the fixed layout values and
        // attaches the listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 64 alone is enough, because every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, so the caller knows this
        // layout does not use it.
        if (2 == variableId) {
            this.setUserInfo((ChangeInviteCodeViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable ChangeInviteCodeViewModel userInfo) {
        // Bit 32 is part of all five field masks, so a new userInfo makes the next pass re-read
        // and re-register every field. notifyPropertyChanged(2) tells listeners on this binding
        // that the bindable property changed.
        this.userInfo = userInfo;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int variableId) {
        // fieldId is the local id given to updateRegistration: 0 phone, 1 disabledBg, 2
        // disabledColor, 3 code, 4 captchaText.
        switch (fieldId) {
            case 0:
                return this.onChangeUserInfoLabel((ObservableField<String>)object, variableId);
            case 1:
                return this.onChangeUserInfoCount((ObservableInt)object, variableId);
            case 2:
                return this.onChangeUserInfoFlag((ObservableInt)object, variableId);
            case 3:
                return this.onChangeUserInfoHint((ObservableField<String>)object, variableId);
            case 4:
                return this.onChangeUserInfoTitle((ObservableField<String>)object, variableId);
            default:
                return false;
        }
    }

    private boolean onChangeUserInfoLabel(ObservableField<String> userInfoLabel, int fieldId) {
        boolean onChanged = false;
        // Only property id 0 counts. That case falls through to default, so it returns true after
        // setting bit 1, and any other id returns false with the flags untouched. The four
        // handlers below follow the same pattern with bits 2, 4, 8 and 16.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                onChanged = true;
            default:
                return onChanged;
        }
    }

    private boolean onChangeUserInfoCount(ObservableInt userInfoCount, int fieldId) {
        boolean onChanged = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                onChanged = true;
            default:
                return onChanged;
        }
    }

    private boolean onChangeUserInfoFlag(ObservableInt userInfoFlag, int fieldId) {
        boolean onChanged = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                onChanged = true;
            default:
                return onChanged;
        }
    }

    private boolean onChangeUserInfoHint(ObservableField<String> userInfoHint, int fieldId) {
        boolean onChanged = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
                onChanged = true;
            default:
                return onChanged;
        }
    }

    private boolean onChangeUserInfoTitle(ObservableField<String> userInfoTitle, int fieldId) {
        boolean onChanged = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                onChanged = true;
            default:
                return onChanged;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyMask = 0L;
        int count = 0;
        int flag = 0;
        String label = null;
        String hint = null;
        String title = null;
        synchronized(this) {
            // Reading and clearing the flags under one lock means bits set while the views are
            // being updated survive for the next pass instead of being lost.
            dirtyMask = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChangeInviteCodeViewModel userInfo = this.userInfo;
        if ((dirtyMask & 127L) != 0L) {
            // 97 = 64 | 32 | 1, so the phone field is re-read on a full rebind, a new userInfo or
            // a phone change. Example: a phone-only change leaves the flags at 1, so only this
            // block and the valueView text update below run.
            if ((dirtyMask & 97L) != 0L) {
                ObservableField<String> labelField = null;
                if (userInfo != null) {
                    labelField = userInfo.getPhoneField();
                }

                // Registers this binding on the current field under id 0 and drops any earlier
                // registration, so a replaced view model's field stops reporting; a null field
                // just clears the slot.
                this.updateRegistration(0, labelField);
                if (labelField != null) {
                    label = labelField.get();
                }
            }

            // Masks 98, 100, 104 and 112 repeat the pattern for bits 2, 4, 8 and 16, each with 64
            // and 32 included.
            if ((dirtyMask & 98L) != 0L) {
                ObservableInt countField = null;
                if (userInfo != null) {
                    countField = userInfo.getDisabledBgField();
                }

                this.updateRegistration(1, countField);
                if (countField != null) {
                    count = countField.get();
                }
            }

            if ((dirtyMask & 100L) != 0L) {
                ObservableInt flagField = null;
                if (userInfo != null) {
                    flagField = userInfo.getDisabledColorField();
                }

                this.updateRegistration(2, flagField);
                if (flagField != null) {
                    flag = flagField.get();
                }
            }

            if ((dirtyMask & 104L) != 0L) {
                ObservableField<String> hintField = null;
                if (userInfo != null) {
                    hintField = userInfo.getCodeField();
                }

                this.updateRegistration(3, hintField);
                if (hintField != null) {
                    hint = hintField.get();
                }
            }

            if ((dirtyMask & 112L) != 0L) {
                ObservableField<String> titleField = null;
                if (userInfo != null) {
                    titleField = userInfo.getCaptchaText();
                }

                this.updateRegistration(4, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
        }

        // Fixed sizes, margins, click listeners and text watchers are applied only on a full
        // rebind, not on every field change.
        if ((dirtyMask & 64L) != 0L) {
            BindingAdapters.setHeight(this.mboundView1, 98);
            BindingAdapters.setPaddingLeft(this.mboundView1, 20);
            BindingAdapters.setPaddingRight(this.mboundView1, 20);
            BindingAdapters.setOnClick(this.mboundView2, this.mCallback2);
            BindingAdapters.setTextSize(this.mboundView2, 24);    //设置字体大小
            BindingAdapters.setSize(this.mboundView2, 160, 54);//设置控件的固定大小
            BindingAdapters.setTextSize(this.valueView, 32);
            // Only the inverse listener is passed, with all three other hooks null, so text
            // changes reach userInfo and nothing else.
            TextViewBindingAdapter.setTextWatcher(this.valueView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.valueViewandroidTextAttrChanged);
            BindingAdapters.setHeight(this.mboundView4, 1);
            BindingAdapters.setMarginLeft(this.mboundView4, 20);
            BindingAdapters.setHeight(this.inputEdit, 98);
            BindingAdapters.setPaddingLeft(this.inputEdit, 20);
            BindingAdapters.setTextSize(this.inputEdit, 32);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.inputEditandroidTextAttrChanged);
            BindingAdapters.setOnClick(this.actionText, this.mCallback3);
            BindingAdapters.setHeight(this.actionText, 88);
            BindingAdapters.setMarginLeft(this.actionText, 20);
            BindingAdapters.setMarginRight(this.actionText, 20);
            BindingAdapters.setMarginTop(this.actionText, 61);
            BindingAdapters.setTextSize(this.actionText, 28);
        }

        // These updates reuse the values computed above; when userInfo or a field is null, the
        // text values stay null and the colour and background values stay 0.
        if ((dirtyMask & 100L) != 0L) {
            BindingAdapters.setTextColor(this.mboundView2, flag);
        }
        if ((dirtyMask & 112L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyMask & 98L) != 0L) {
            BindingAdapters.setBackgroundResource(this.mboundView2, count);
        }
        if ((dirtyMask & 97L) != 0L) {
            // Writing back the text the inverse listener just stored does not loop, because
            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal.
            TextViewBindingAdapter.setText(this.valueView, label);
        }
        if ((dirtyMask & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEdit, hint);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        ChangeInviteCodeViewModel userInfo;
        boolean eventHandled = false;
        // Position 1 comes from mboundView2's listener and calls restoreRedButton; position 2
        // comes from actionText's listener and calls tryLogin. With no userInfo the tap does
        // nothing, and view is not used.
        switch (position) {
            case 1:
                userInfo = this.userInfo;
                eventHandled = userInfo != null;
                if(eventHandled) {
                    userInfo.restoreRedButton();
                }
            break;
            case 2:
                userInfo = this.userInfo;
                eventHandled = userInfo != null;
                if(eventHandled) {
                    userInfo.tryLogin();
                }
            break;
            default:
        }
    }
}
