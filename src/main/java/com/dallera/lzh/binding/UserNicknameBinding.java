/*
 * Keeps an invite-code text field and its view model in step in both directions and forwards one
 * tap to the view model. Dirty bits 1 (field changed), 2 (new userInfo) and 4 (full rebind)
 * collect in mDirtyFlags. executeBindings takes them under the lock and re-registers the field and
 * sets the text when any bit is set. Fixed sizes, margins, the text watcher and the click listener
 * are applied only when bit 4 is set.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.ui3.userInfo.ChangeInviteCodeNextViewModel;

import top.talrator.utils.BindingAdapters;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

/**
 * Binds a nickname EditText two-way to userInfo.getInviteCode(). Tapping the hint view calls
 * submit().
 */
public class UserNicknameBinding extends BaseTitleBarBinding implements PositionClickListener.ClickCallback{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the title bar, found by R.id.title and passed to the base class.
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText nicknameEdit;
    @NonNull
    private final TextView hintView;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Called on each text change of nicknameEdit. It stores the text in the invite-code field,
     * which notifies this binding and sets bit 1. If userInfo or the field is null, the edit is
     * not stored.
     */
    private InverseBindingListener nicknameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = TextViewBindingAdapter.getTextString(nicknameEdit);
            ChangeInviteCodeNextViewModel userInfo = UserNicknameBinding.this.userInfo;
            boolean checkNull = userInfo != null;

            if(checkNull) {
                ObservableField<String> nickname = userInfo.getInviteCode();
                checkNull = nickname != null;

                if(checkNull) {
                    nickname.set(newText);
                }
            }
        }
    };
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public UserNicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id is used, only for the invite-code field.
        super(bindingComponent, root, 1, (CommonTitleBar)bindings[3]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameEdit = (EditText)bindings[1];
        this.nicknameEdit.setTag(null);
        this.hintView = (TextView)bindings[2];
        this.hintView.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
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
        if (2 == variableId) {
            this.setUserInfo((ChangeInviteCodeNextViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable ChangeInviteCodeNextViewModel userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            // Bit 2 falls within mask 7, so the next pass fetches and re-registers the new model's
            // field.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int variableId) {
        switch (fieldId) {
            case 0:
                return this.onChangeUserInfoNickname((ObservableField<String>)object, variableId);
            default:
                return false;
        }
    }

    private boolean onChangeUserInfoNickname(ObservableField<String> userInfoNickname, int fieldId) {
        boolean onChanged = false;
        // Only property id 0 sets bit 1 and falls through to return true; any other id returns
        // false.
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

    @Override
    protected void executeBindings() {
        long dirtyMask = 0L;
        String nickname = null;
        synchronized(this) {
            dirtyMask = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChangeInviteCodeNextViewModel userInfo = this.userInfo;
        // Any of the three bits triggers the read, so a field change, a new userInfo or a full
        // rebind all reach setText; with a null userInfo the nickname value stays null.
        boolean checkEmpty = (dirtyMask & 7L) != 0L;
        if(checkEmpty) {
            ObservableField<String> nicknameField = null;
            if (userInfo != null) {
                nicknameField = userInfo.getInviteCode();
            }

            // Moves the listener to the current field; with null the slot is cleared, so an old
            // model's field no longer triggers rebinds.
            this.updateRegistration(0, nicknameField);
            if(nicknameField != null) {
                nickname = nicknameField.get();
            }
        }

        if (checkEmpty) {
            // On the first pass the text is set before the watcher is installed below, so this
            // initial text does not call back into userInfo.
            TextViewBindingAdapter.setText(this.nicknameEdit, nickname);
        }
        if ((dirtyMask & 4L) != 0L) {
            BindingAdapters.setHeight(this.nicknameEdit, 98);
            BindingAdapters.setPaddingLeft(this.nicknameEdit, 20);
            BindingAdapters.setTextSize(this.nicknameEdit, 32);
            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.nicknameEditandroidTextAttrChanged);
            BindingAdapters.setOnClick(this.hintView, this.mCallback1);
            BindingAdapters.setHeight(this.hintView, 88);
            BindingAdapters.setMarginLeft(this.hintView, 20);
            BindingAdapters.setMarginRight(this.hintView, 20);
            BindingAdapters.setMarginTop(this.hintView, 61);
            BindingAdapters.setTextSize(this.hintView, 28);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Position and view are ignored: mCallback1 is the only listener, so any tap calls submit,
        // and with no userInfo nothing happens.
        ChangeInviteCodeNextViewModel userInfo = this.userInfo;
        boolean checkNull = userInfo != null;
        if(checkNull) {
            userInfo.submit();
        }
    }
}
