/*
 * Holds the profile-editing screen's views (portrait, nickname, gender, birthday and hometown rows
 * with their labels and arrows, plus the title bar) as public final fields, together with the
 * bindable profile variable of type ProfileEditor. A subclass passes every view into the
 * constructor in order and implements setPresenter to store the profile.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.lzh.presenter.ProfileEditor;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

/**
 * Base of ProfileEditBinding: the views it passes on and the variables it sets.
 */
public abstract class ActivityMyDetailsBinding extends ViewDataBinding {

    /**
     * The ProfileEditor variable; it is set only through setPresenter, whose name differs from
     * this field's.
     */
    @Bindable
    protected ProfileEditor profile;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout birthdayLayout;

    @NonNull
    public final LinearLayout genderLayout;

    @NonNull
    public final LinearLayout hometownLayout;

    @NonNull
    public final TextView hometownLabel;

    @NonNull
    public final ImageView ivArrowBirthday;

    @NonNull
    public final ImageView ivArrowGender;

    @NonNull
    public final ImageView ivArrowHometown;

    @NonNull
    public final ImageView ivArrowNickname;

    @NonNull
    public final ImageView ivArrowPortrait;

    @NonNull
    public final LinearLayout nicknameLayout;

    @NonNull
    public final TextView nickNameLabel;

    @NonNull
    public final LinearLayout portraitLayout;

    @NonNull
    public final ImageView sdPortrait;

    @NonNull
    public final CommonTitleBar titleLayout;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvHometown;

    @NonNull
    public final TextView avatarText;

    @NonNull
    public final TextView tvNickName;

    /**
     * The twenty view arguments must arrive in the declared order, since each is assigned to the
     * field in the same position. Swapping two of the same type, such as two TextViews or two
     * LinearLayouts, still compiles but wires the wrong view.
     */
    protected ActivityMyDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, LinearLayout birthdayLayout, LinearLayout genderLayout, LinearLayout hometownLayout, TextView hometownLabel, ImageView ivArrowBirthday, ImageView ivArrowGender, ImageView ivArrowHometown, ImageView ivArrowNickname, ImageView ivArrowPortrait, LinearLayout nicknameLayout, TextView nickNameLabel, LinearLayout portraitLayout, ImageView sdPortrait, CommonTitleBar titleLayout, TextView tvBirthday, TextView tvGender, TextView tvHometown, TextView avatarText, TextView tvNickName) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.birthdayLayout = birthdayLayout;
        this.genderLayout = genderLayout;
        this.hometownLayout = hometownLayout;
        this.hometownLabel = hometownLabel;
        this.ivArrowBirthday = ivArrowBirthday;
        this.ivArrowGender = ivArrowGender;
        this.ivArrowHometown = ivArrowHometown;
        this.ivArrowNickname = ivArrowNickname;
        this.ivArrowPortrait = ivArrowPortrait;
        this.nicknameLayout = nicknameLayout;
        this.nickNameLabel = nickNameLabel;
        this.portraitLayout = portraitLayout;
        this.sdPortrait = sdPortrait;
        this.titleLayout = titleLayout;
        this.tvBirthday = tvBirthday;
        this.tvGender = tvGender;
        this.tvHometown = tvHometown;
        this.avatarText = avatarText;
        this.tvNickName = tvNickName;
    }

    /**
     * Although named setPresenter, this sets the profile variable; null is accepted.
     */
    public abstract void setPresenter(@Nullable ProfileEditor profile);
}
