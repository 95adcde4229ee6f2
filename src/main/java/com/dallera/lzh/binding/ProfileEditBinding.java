/*
 * Binds a ProfileEditor to a profile-editing screen. Its portrait, nickname, gender, birthday and
 * hometown rows, plus an avatar text, each start an editor action when clicked. The binding only
 * wires six PositionClickListeners, once after invalidateAll. setPresenter stores the editor and
 * sets a flag, but no view shows its data, so clicks read the editor when they arrive.
 * onPositionClick maps each listener's source id to an editor method.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hehui.fiveplus.R;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.ProfileEditor;
import top.talrator.utils.BindingAdapters;

public class ProfileEditBinding extends ActivityMyDetailsBinding implements PositionClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The six listeners below each carry a distinct source id from 1 to 6, set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener avatarListener;
    @Nullable
    private final android.view.View.OnClickListener birthdayListener;
    @Nullable
    private final android.view.View.OnClickListener genderListener;
    @Nullable
    private final android.view.View.OnClickListener hometownListener;
    @Nullable
    private final android.view.View.OnClickListener nicknameListener;
    @Nullable
    private final android.view.View.OnClickListener portraitListener;
    /**
     * Bits: 1 means setPresenter ran, and 2 means invalidateAll ran.
     */
    private long dirtyFlags = -1;

    static {
        // Views with these ids fill binding indices 7 to 19 by id lookup. Indices 0 to 6 are found
        // through binding tags.
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_arrow_portrait, 8);
        sViewsWithIds.put(com.dallera.lzh.R.id.sd_portrait, 9);
        sViewsWithIds.put(com.dallera.lzh.R.id.nickNameLabel, 10);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_arrow_nickname, 11);
        sViewsWithIds.put(com.dallera.lzh.R.id.tv_nick_name, 12);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_arrow_gender, 13);
        sViewsWithIds.put(com.dallera.lzh.R.id.tv_gender, 14);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_arrow_birthday, 15);
        sViewsWithIds.put(com.dallera.lzh.R.id.tv_birthday, 16);
        sViewsWithIds.put(com.dallera.lzh.R.id.hometownLabel, 17);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_arrow_hometown, 18);
        sViewsWithIds.put(com.dallera.lzh.R.id.tv_hometown, 19);
    }

    public ProfileEditBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty views are collected, so every index in the id map must stay below 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped views are passed in the order ActivityMyDetailsBinding's constructor takes
        // them, which does not follow the index numbering.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[17], (ImageView) bindings[15], (ImageView) bindings[13], (ImageView) bindings[18], (ImageView) bindings[11], (ImageView) bindings[8], (LinearLayout) bindings[2], (TextView) bindings[10], (LinearLayout) bindings[1], (ImageView) bindings[9], (CommonTitleBar) bindings[7], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[19], (TextView) bindings[6], (TextView) bindings[12]);
        this.rootLayout.setTag(null);
        this.birthdayLayout.setTag(null);
        this.genderLayout.setTag(null);
        this.hometownLayout.setTag(null);
        this.nicknameLayout.setTag(null);
        this.portraitLayout.setTag(null);
        this.avatarText.setTag(null);
        setRootTag(root);
        // Listener ids map to actions in onPositionClick: 1 is the portrait row, 2 nickname, 3
        // gender, 4 birthday, 5 hometown and 6 the avatar text.
        this.avatarListener = new PositionClickListener(this, 6);
        this.birthdayListener = new PositionClickListener(this, 4);
        this.hometownListener = new PositionClickListener(this, 5);
        this.portraitListener = new PositionClickListener(this, 1);
        this.genderListener = new PositionClickListener(this, 3);
        this.nicknameListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1 with bit 2, so the next pass rewires every click
            // listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags, even when only bit 1 is set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false and the editor is unchanged.
        if (4 == variableId) {
            setPresenter((ProfileEditor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ProfileEditor Profile) {
        this.profile = Profile;
        synchronized (this) {
            // Bit 1 has no matching check in executeBindings, so this rebind leaves the views as
            // they are.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileEditor profileEditor = this.profile;
        // All six listeners are attached in one block under bit 2. A new editor needs no rewiring,
        // because the listeners call back into this binding.
        if ((2 & dirtyFlags) != 0) {
            BindingAdapters.setOnClick(this.birthdayLayout, this.birthdayListener);
            BindingAdapters.setOnClick(this.genderLayout, this.genderListener);
            BindingAdapters.setOnClick(this.hometownLayout, this.hometownListener);
            BindingAdapters.setOnClick(this.nicknameLayout, this.nicknameListener);
            BindingAdapters.setOnClick(this.portraitLayout, this.portraitListener);
            BindingAdapters.setOnClick(this.avatarText, this.avatarListener);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackView) {
        // z is shared by cases 1 to 4 and 6. Each case sets it false only for a null editor and
        // returns at once, so no case sees another case's value.
        boolean z = true;
        ProfileEditor profileEditor;
        boolean z2;
        // Every case re-reads profile, so a click after setPresenter reaches the current editor. A
        // null profile or an unknown id does nothing.
        switch (sourceId) {
            // Ids 1 (portrait row) and 6 (avatar text) both open the avatar menu.
            case 1:
                profileEditor = this.profile;
                if (profileEditor == null) {
                    z = false;
                }
                if (z) {
                    profileEditor.showAvatarMenu();
                    return;
                }
                return;
            // Ids 2, 4 and 5 open the nickname, birthday and hometown editors, and id 3 shows the
            // gender menu.
            case 2:
                profileEditor = this.profile;
                if (profileEditor == null) {
                    z = false;
                }
                if (z) {
                    profileEditor.openNicknameModify();
                    return;
                }
                return;
            case 3:
                profileEditor = this.profile;
                if (profileEditor == null) {
                    z = false;
                }
                if (z) {
                    profileEditor.showGenderMenu();
                    return;
                }
                return;
            case 4:
                profileEditor = this.profile;
                if (profileEditor == null) {
                    z = false;
                }
                if (z) {
                    profileEditor.openBirthdayModify();
                    return;
                }
                return;
            case 5:
                profileEditor = this.profile;
                if (profileEditor == null) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                if (z2) {
                    profileEditor.openHometownModify();
                    return;
                }
                return;
            case 6:
                profileEditor = this.profile;
                if (profileEditor == null) {
                    z = false;
                }
                if (z) {
                    profileEditor.showAvatarMenu();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }
}
