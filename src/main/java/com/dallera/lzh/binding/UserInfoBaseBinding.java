/*
 * Base binding for a user info screen. It holds public final references to the screen's title bar,
 * its setting rows with their arrow icons and dividers, and three view stubs, along with a
 * bindable UserInfoPresenter slot. It only stores what a subclass passes in; setting the presenter
 * and updating views is left to subclasses.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallera.lzh.ui3.userInfo.UserInfoPresenter;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class UserInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout birthdayRow;

    @NonNull
    public final View birthdayDivider;

    @NonNull
    public final ImageView birthdayArrow;
    /**
     * A ViewStubProxy wraps a ViewStub, so the layout behind dialog is not in the view tree until
     * the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy dialog;

    @NonNull
    public final RelativeLayout avatarRow;

    @NonNull
    public final View avatarDivider;

    @NonNull
    public final ImageView hometownArrow;
    @NonNull
    public final RelativeLayout hometownRow;

    @NonNull
    public final ImageView invitedShopArrow;
    @NonNull
    public final RelativeLayout nicknameRow;

    @NonNull
    public final View nicknameDivider;

    @NonNull
    public final ImageView nicknameArrow;

    @NonNull
    public final ImageView avatarArrow;

    @NonNull
    public final RelativeLayout sexRow;

    @NonNull
    public final View sexDivider;

    @NonNull
    public final ImageView sexArrow;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Like dialog, the two update stubs stay out of the view tree until they are inflated.
     */
    @NonNull
    public final ViewStubProxy updateHeaderStub;

    @NonNull
    public final ViewStubProxy updateSexStub;

    @NonNull
    public final ImageView wechatArrow;

    @Bindable
    protected UserInfoPresenter viewModel;

    /**
     * Many parameters share a type, so a subclass must pass views in exactly this order. A swapped
     * pair still compiles but fills the wrong fields.
     */
    protected UserInfoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout birthdayRow, View birthdayDivider, ImageView birthdayArrow, ViewStubProxy dialog
        , RelativeLayout avatarRow, View avatarDivider, ImageView hometownArrow
        , RelativeLayout hometownRow, ImageView invitedShopArrow, RelativeLayout nicknameRow, View nicknameDivider
        , ImageView nicknameArrow, ImageView avatarArrow, RelativeLayout sexRow, View sexDivider
        , ImageView sexArrow, CommonTitleBar titleBar, ViewStubProxy updateHeaderStub
        , ViewStubProxy updateSexStub, ImageView wechatArrow) {
        // localFieldCount is forwarded unchanged: it is the number of observable slots the
        // subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.birthdayRow = birthdayRow;
        this.birthdayDivider = birthdayDivider;
        this.birthdayArrow = birthdayArrow;
        this.dialog = dialog;
        this.avatarRow = avatarRow;
        this.avatarDivider = avatarDivider;
        this.hometownArrow = hometownArrow;
        this.hometownRow = hometownRow;
        this.invitedShopArrow = invitedShopArrow;
        this.nicknameRow = nicknameRow;
        this.nicknameDivider = nicknameDivider;
        this.nicknameArrow = nicknameArrow;
        this.avatarArrow = avatarArrow;
        this.sexRow = sexRow;
        this.sexDivider = sexDivider;
        this.sexArrow = sexArrow;
        this.titleBar = titleBar;
        this.updateHeaderStub = updateHeaderStub;
        this.updateSexStub = updateSexStub;
        this.wechatArrow = wechatArrow;
    }
}
