/*
 * Binds the user-profile screen to a presenter whose eight observable fields supply the nickname,
 * sex, birthday, hometown, wechat status, phone, invited shop and avatar shown, and sends row
 * clicks back to that presenter. Each field is registered under its own local id, and a change on
 * it sets one bit in mDirtyFlags; replacing the presenter sets 0x100, and a full refresh sets
 * 0x200. executeBindings snapshots and clears those bits, then re-reads only the fields whose bit
 * or a wider bit is set. It applies fixed sizes, paddings and text sizes only on a full refresh,
 * and finally runs pending bindings on any inflated view stubs.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.ui3.userInfo.UserInfoPresenter;
import top.talrator.utils.BindingAdapters;
import top.talrator.ui.CircleImageView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public class UserInfoBinding extends UserInfoBaseBinding  implements PositionClickListener.ClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three view stubs are found by id into slots 39 to 41, and the constructor wraps each
        // in a ViewStubProxy instead of casting it to a view.
        sViewsWithIds.put(R.id.updateHeaderStub, 39);
        sViewsWithIds.put(R.id.updateSexStub, 40);
        sViewsWithIds.put(R.id.dialog, 41);
    }
    /**
     * Bits: 0x1 birthday, 0x2 wechat status, 0x4 phone, 0x8 invited shop, 0x10 hometown, 0x20
     * avatar, 0x40 sex and 0x80 nickname, each set by its onChange method. 0x100 means the
     * presenter was replaced and 0x200 means a full refresh. The initial -1 is overwritten by the
     * invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nicknameValue;
    @NonNull
    private final android.widget.TextView sexLabel;
    @NonNull
    private final android.widget.TextView sexValue;
    @NonNull
    private final android.widget.TextView birthdayLabel;
    @NonNull
    private final android.widget.TextView birthdayValue;
    @NonNull
    private final android.widget.TextView hometownLabel;
    @NonNull
    private final android.widget.TextView hometownValue;
    @NonNull
    private final android.widget.RelativeLayout wechatRow;
    @NonNull
    private final android.widget.TextView wechatLabel;
    @NonNull
    private final android.widget.TextView wechatValue;
    @NonNull
    private final android.widget.TextView avatarLabel;
    @NonNull
    private final android.view.View wechatDivider;
    @NonNull
    private final android.widget.RelativeLayout phoneRow;
    @NonNull
    private final android.widget.TextView phoneLabel;
    @NonNull
    private final android.widget.TextView phoneValue;
    @NonNull
    private final android.view.View phoneDivider;
    @NonNull
    private final android.widget.RelativeLayout invitedShopRow;
    @NonNull
    private final android.widget.TextView invitedShopLabel;
    @NonNull
    private final android.widget.TextView invitedShopValue;
    @NonNull
    private final CircleImageView avatarPreview;
    @NonNull
    private final android.widget.TextView nicknameLabel;
    /**
     * These listeners are created once in the constructor with fixed source ids and attached to
     * their rows only when the 0x200 bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener nicknameClickListener;
    @Nullable
    private final android.view.View.OnClickListener wechatClickListener;
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener invitedShopClickListener;
    @Nullable
    private final android.view.View.OnClickListener birthdayClickListener;
    @Nullable
    private final android.view.View.OnClickListener hometownClickListener;
    @Nullable
    private final android.view.View.OnClickListener sexClickListener;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 42 slots, indices 0 to 41, matching the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , new ViewStubProxy((ViewStub) bindings[41])
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (CommonTitleBar) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[39])
            , new ViewStubProxy((ViewStub) bindings[40])
            , (android.widget.ImageView) bindings[28]
            );
        this.birthdayRow.setTag(null);
        this.birthdayDivider.setTag(null);
        this.birthdayArrow.setTag(null);
        // A stub has no view tag to clear; instead it is linked to this binding through
        // setContainingBinding, as are the two other stubs further down.
        this.dialog.setContainingBinding(this);
        this.avatarRow.setTag(null);
        this.avatarDivider.setTag(null);
        this.hometownArrow.setTag(null);
        this.hometownRow.setTag(null);
        this.invitedShopArrow.setTag(null);
        // These views are held only by this class, so each is assigned here from its slot before
        // its tag is cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameValue = (android.widget.TextView) bindings[10];
        this.nicknameValue.setTag(null);
        this.sexLabel = (android.widget.TextView) bindings[13];
        this.sexLabel.setTag(null);
        this.sexValue = (android.widget.TextView) bindings[15];
        this.sexValue.setTag(null);
        this.birthdayLabel = (android.widget.TextView) bindings[18];
        this.birthdayLabel.setTag(null);
        this.birthdayValue = (android.widget.TextView) bindings[20];
        this.birthdayValue.setTag(null);
        this.hometownLabel = (android.widget.TextView) bindings[23];
        this.hometownLabel.setTag(null);
        this.hometownValue = (android.widget.TextView) bindings[25];
        this.hometownValue.setTag(null);
        this.wechatRow = (android.widget.RelativeLayout) bindings[26];
        this.wechatRow.setTag(null);
        this.wechatLabel = (android.widget.TextView) bindings[27];
        this.wechatLabel.setTag(null);
        this.wechatValue = (android.widget.TextView) bindings[29];
        this.wechatValue.setTag(null);
        this.avatarLabel = (android.widget.TextView) bindings[3];
        this.avatarLabel.setTag(null);
        this.wechatDivider = (android.view.View) bindings[30];
        this.wechatDivider.setTag(null);
        this.phoneRow = (android.widget.RelativeLayout) bindings[31];
        this.phoneRow.setTag(null);
        this.phoneLabel = (android.widget.TextView) bindings[32];
        this.phoneLabel.setTag(null);
        this.phoneValue = (android.widget.TextView) bindings[33];
        this.phoneValue.setTag(null);
        this.phoneDivider = (android.view.View) bindings[34];
        this.phoneDivider.setTag(null);
        this.invitedShopRow = (android.widget.RelativeLayout) bindings[35];
        this.invitedShopRow.setTag(null);
        this.invitedShopLabel = (android.widget.TextView) bindings[36];
        this.invitedShopLabel.setTag(null);
        this.invitedShopValue = (android.widget.TextView) bindings[38];
        this.invitedShopValue.setTag(null);
        this.avatarPreview = (CircleImageView) bindings[5];
        this.avatarPreview.setTag(null);
        this.nicknameLabel = (android.widget.TextView) bindings[8];
        this.nicknameLabel.setTag(null);
        this.nicknameRow.setTag(null);
        this.nicknameDivider.setTag(null);
        this.nicknameArrow.setTag(null);
        this.avatarArrow.setTag(null);
        this.sexRow.setTag(null);
        this.sexDivider.setTag(null);
        this.sexArrow.setTag(null);
        this.titleBar.setTag(null);
        this.updateHeaderStub.setContainingBinding(this);
        this.updateSexStub.setContainingBinding(this);
        this.wechatArrow.setTag(null);
        setRootTag(root);
        // listeners
        nicknameClickListener = new PositionClickListener(this, 2);
        wechatClickListener = new PositionClickListener(this, 6);
        avatarClickListener = new PositionClickListener(this, 1);
        invitedShopClickListener = new PositionClickListener(this, 7);
        birthdayClickListener = new PositionClickListener(this, 4);
        hometownClickListener = new PositionClickListener(this, 5);
        sexClickListener = new PositionClickListener(this, 3);
        // The first pass carries only 0x200, which lies inside every mask executeBindings tests,
        // so every view is written, including the fixed layout values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing loses nothing, because 0x200 is included in 0x3ff
                // and in each 0x3xx field mask.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a field change since the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false. A value that is not a
        // UserInfoPresenter throws ClassCastException at the cast.
        if (2 == variableId) {
            setUserInfo((UserInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable UserInfoPresenter UserInfo) {
        // No registration changes here. The 0x100 bit makes executeBindings fetch every field from
        // the new presenter and re-register each one.
        this.viewModel = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it, so several changes in a
        // row are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given to updateRegistration in executeBindings, 0 for
        // birthday through 7 for nickname. The unchecked casts depend on the field registered at
        // each id having that element type.
        switch (localFieldId) {
            case 0 :
                return onChangeBirthday((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeWechatStatus((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeInvitedShop((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeHometown((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeAvatar((ObservableField<Object>) object, fieldId);
            case 6 :
                return onChangeSex((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeNickname((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBirthday(ObservableField<String> Birthday, int fieldId) {
        // As in each onChange method below, only fieldId 0 sets the bit; other ids return false,
        // and no rebind follows for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeWechatStatus(ObservableField<String> WechatStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(ObservableField<String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInvitedShop(ObservableField<String> InvitedShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeHometown(ObservableField<String> Hometown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Avatar is the one field typed ObservableField<Object>; its value goes to loadImage instead
     * of to a text view.
     */
    private boolean onChangeAvatar(ObservableField<Object> Avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeSex(ObservableField<String> Sex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeNickname(ObservableField<String> Nickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a field that changes during the bind raises new bits
        // and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so every field read in this pass comes from the
        // same instance.
        UserInfoPresenter userInfo = viewModel;
        java.lang.String userInfoBirthdayGet = null;
        java.lang.String userInfoWechatStatusGet = null;
        java.lang.String userInfoPhoneGet = null;
        java.lang.String userInfoInvitedShopGet = null;
        java.lang.String userInfoHometownGet = null;
        java.lang.Object userInfoAvatarGet = null;
        java.lang.String userInfoSexGet = null;
        java.lang.String userInfoNicknameGet = null;

        // 0x3ff covers all ten bits, so this block runs on any change. Each inner test includes
        // 0x300, so a presenter swap or full refresh re-reads all eight fields, while a single
        // field change re-reads just that one.
        if ((dirtyFlags & 0x3ffL) != 0) {
                // Example: after the birthday field changes, the flags are 0x1. 0x1 & 0x301 is
                // nonzero but 0x1 & 0x302 is zero, so only birthday is re-read and only
                // birthdayValue's text is set below.
                if ((dirtyFlags & 0x301L) != 0) {
                    ObservableField<String> userInfoBirthday = null;
                    if (userInfo != null) {
                        userInfoBirthday = userInfo.getBirthday();
                    }
                    // Registering the field fetched now moves the listener to the current
                    // presenter's field. With a null presenter the field is null, the old listener
                    // is dropped and the text becomes null.
                    updateRegistration(0, userInfoBirthday);
                    if (userInfoBirthday != null) {
                        userInfoBirthdayGet = userInfoBirthday.get();
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    ObservableField<String> userInfoWechatStatus = null;
                    if (userInfo != null) {
                        userInfoWechatStatus = userInfo.getWechatStatus();
                    }
                    updateRegistration(1, userInfoWechatStatus);
                    if (userInfoWechatStatus != null) {
                        userInfoWechatStatusGet = userInfoWechatStatus.get();
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    ObservableField<String> userInfoPhone = null;
                    if (userInfo != null) {
                        userInfoPhone = userInfo.getPhone();
                    }
                    updateRegistration(2, userInfoPhone);
                    if (userInfoPhone != null) {
                        userInfoPhoneGet = userInfoPhone.get();
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    ObservableField<String> userInfoInvitedShop = null;
                    if (userInfo != null) {
                        userInfoInvitedShop = userInfo.getInvitedShop();
                    }
                    updateRegistration(3, userInfoInvitedShop);
                    if (userInfoInvitedShop != null) {
                        userInfoInvitedShopGet = userInfoInvitedShop.get();
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    ObservableField<String> userInfoHometown = null;
                    if (userInfo != null) {
                        userInfoHometown = userInfo.getHometown();
                    }
                    updateRegistration(4, userInfoHometown);
                    if (userInfoHometown != null) {
                        userInfoHometownGet = userInfoHometown.get();
                    }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    ObservableField<Object> userInfoAvatar = null;
                    if (userInfo != null) {
                        userInfoAvatar = userInfo.getAvatar();
                    }
                    updateRegistration(5, userInfoAvatar);
                    // A null avatar field leaves the value null, and that null is what loadImage
                    // receives.
                    if (userInfoAvatar != null) {
                        userInfoAvatarGet = userInfoAvatar.get();
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    ObservableField<String> userInfoSex = null;
                    if (userInfo != null) {
                        userInfoSex = userInfo.getSex();
                    }
                    updateRegistration(6, userInfoSex);
                    if (userInfoSex != null) {
                        userInfoSexGet = userInfoSex.get();
                    }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    ObservableField<String> userInfoNickname = null;
                    if (userInfo != null) {
                        userInfoNickname = userInfo.getNickname();
                    }
                    updateRegistration(7, userInfoNickname);
                    if (userInfoNickname != null) {
                        userInfoNicknameGet = userInfoNickname.get();
                    }
                }
        }
        // Fixed layout values and click listeners are applied only on a full refresh; replacing
        // the presenter alone does not apply them again. The numbers are passed as they are to
        // BindingAdapters, which interprets them.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setOnClick(this.birthdayRow, birthdayClickListener);
            BindingAdapters.setHeight(this.birthdayRow, 98);
            BindingAdapters.setPaddingLeft(this.birthdayRow, 20);
            BindingAdapters.setPaddingRight(this.birthdayRow, 20);
            BindingAdapters.setHeight(this.birthdayDivider, 1);
            BindingAdapters.setMarginLeft(this.birthdayDivider, 20);
            BindingAdapters.setSize(this.birthdayArrow, 14, 28);
            BindingAdapters.setOnClick(this.avatarRow, avatarClickListener);
            BindingAdapters.setHeight(this.avatarRow, 140);
            BindingAdapters.setPaddingLeft(this.avatarRow, 20);
            BindingAdapters.setPaddingRight(this.avatarRow, 20);
            BindingAdapters.setHeight(this.avatarDivider, 1);
            BindingAdapters.setMarginLeft(this.avatarDivider, 20);
            BindingAdapters.setSize(this.hometownArrow, 14, 28);
            BindingAdapters.setOnClick(this.hometownRow, hometownClickListener);
            BindingAdapters.setHeight(this.hometownRow, 98);
            BindingAdapters.setPaddingLeft(this.hometownRow, 20);
            BindingAdapters.setPaddingRight(this.hometownRow, 20);
            BindingAdapters.setMarginRight(this.invitedShopArrow, 20);
            BindingAdapters.setSize(this.invitedShopArrow, 14, 28);
            BindingAdapters.setMarginRight(this.nicknameValue, 20);
            BindingAdapters.setTextSize(this.nicknameValue, 28);
            BindingAdapters.setTextSize(this.sexLabel, 28);
            BindingAdapters.setMarginRight(this.sexValue, 20);
            BindingAdapters.setTextSize(this.sexValue, 28);
            BindingAdapters.setTextSize(this.birthdayLabel, 28);
            BindingAdapters.setMarginRight(this.birthdayValue, 20);
            BindingAdapters.setTextSize(this.birthdayValue, 28);
            BindingAdapters.setTextSize(this.hometownLabel, 28);
            BindingAdapters.setMarginRight(this.hometownValue, 20);
            BindingAdapters.setTextSize(this.hometownValue, 28);
            BindingAdapters.setOnClick(this.wechatRow, wechatClickListener);
            BindingAdapters.setHeight(this.wechatRow, 98);
            // The wechat row alone gets a top margin. It and the phone and invited-shop rows get
            // left padding only, with right spacing coming from margins on their value or arrow
            // views.
            BindingAdapters.setMarginTop(this.wechatRow, 20);
            BindingAdapters.setPaddingLeft(this.wechatRow, 20);
            BindingAdapters.setTextSize(this.wechatLabel, 28);
            BindingAdapters.setMarginRight(this.wechatValue, 20);
            BindingAdapters.setTextSize(this.wechatValue, 28);
            BindingAdapters.setTextSize(this.avatarLabel, 28);
            BindingAdapters.setHeight(this.wechatDivider, 1);
            // The phone row is display only: it gets no click listener, and none of the seven
            // source ids refers to it.
            BindingAdapters.setHeight(this.phoneRow, 98);
            BindingAdapters.setPaddingLeft(this.phoneRow, 20);
            BindingAdapters.setTextSize(this.phoneLabel, 28);
            BindingAdapters.setMarginRight(this.phoneValue, 20);
            BindingAdapters.setTextSize(this.phoneValue, 28);
            BindingAdapters.setHeight(this.phoneDivider, 1);
            BindingAdapters.setOnClick(this.invitedShopRow, invitedShopClickListener);
            BindingAdapters.setHeight(this.invitedShopRow, 98);
            BindingAdapters.setPaddingLeft(this.invitedShopRow, 20);
            BindingAdapters.setTextSize(this.invitedShopLabel, 28);
            BindingAdapters.setMarginRight(this.invitedShopValue, 20);
            BindingAdapters.setTextSize(this.invitedShopValue, 28);
            BindingAdapters.setMarginRight(this.avatarPreview, 20);
            BindingAdapters.setSize(this.avatarPreview, 110, 110);
            BindingAdapters.setTextSize(this.nicknameLabel, 28);
            BindingAdapters.setOnClick(this.nicknameRow, nicknameClickListener);
            BindingAdapters.setHeight(this.nicknameRow, 98);
            BindingAdapters.setPaddingLeft(this.nicknameRow, 20);
            BindingAdapters.setPaddingRight(this.nicknameRow, 20);
            BindingAdapters.setHeight(this.nicknameDivider, 1);
            BindingAdapters.setMarginLeft(this.nicknameDivider, 20);
            BindingAdapters.setSize(this.nicknameArrow, 14, 28);
            BindingAdapters.setSize(this.avatarArrow, 14, 28);
            BindingAdapters.setOnClick(this.sexRow, sexClickListener);
            BindingAdapters.setHeight(this.sexRow, 98);
            BindingAdapters.setPaddingLeft(this.sexRow, 20);
            BindingAdapters.setPaddingRight(this.sexRow, 20);
            BindingAdapters.setHeight(this.sexDivider, 1);
            BindingAdapters.setMarginLeft(this.sexDivider, 20);
            BindingAdapters.setSize(this.sexArrow, 14, 28);
            BindingAdapters.setTitleBarStyle(this.titleBar, 1);
            BindingAdapters.setMarginRight(this.wechatArrow, 20);
            BindingAdapters.setSize(this.wechatArrow, 14, 28);
        }
        // Each text view is written only under the same mask that guarded its read. A view whose
        // field did not change keeps its text instead of being reset to the null default.
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameValue, userInfoNicknameGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sexValue, userInfoSexGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayValue, userInfoBirthdayGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hometownValue, userInfoHometownGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wechatValue, userInfoWechatStatusGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneValue, userInfoPhoneGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.invitedShopValue, userInfoInvitedShopGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The avatar is loaded at the same 110 by 110 size that setSize gives avatarPreview on
            // a full refresh.
            BindingAdapters.loadImage(this.avatarPreview, userInfoAvatarGet, 110, 110);
        }
        // bindings of inflated view stubs
        if (this.dialog.getBinding() != null) {
            // A stub has a binding only after it has been inflated. The inflated ones are bound
            // here in the order dialog, header stub, sex stub, and stubs not yet inflated are
            // skipped.
            executeBindingsOn(this.dialog.getBinding());
        }
        if (this.updateHeaderStub.getBinding() != null) {
            executeBindingsOn(this.updateHeaderStub.getBinding());
        }
        if (this.updateSexStub.getBinding() != null) {
            executeBindingsOn(this.updateSexStub.getBinding());
        }
    }
    // Listener Stub Implementations
    public final void onPositionClick(int sourceId, android.view.View callbackView) {
        // Each case reads the presenter at click time and does nothing if none is set. Source ids
        // outside 1 to 7 reach the default case and are ignored.
        switch(sourceId) {
            case 1: {
                UserInfoPresenter userInfo = viewModel;
                if (userInfo != null) {
                    userInfo.updateHead();
                }
                break;
            }
            case 2: {
                UserInfoPresenter userInfo = viewModel;
                if (userInfo != null) {
                    userInfo.updateNickname();
                }
                break;
            }
            case 3: {
                UserInfoPresenter userInfo = viewModel;
                if (userInfo != null) {
                    userInfo.updateSex();
                }
                break;
            }
            case 4: {
                UserInfoPresenter userInfo = viewModel;
                if (userInfo != null) {
                    userInfo.updateBirthday();
                }
                break;
            }
            case 5: {
                UserInfoPresenter userInfo = viewModel;
                if (userInfo != null) {
                    userInfo.updateHometown();
                }
                break;
            }
            case 6: {
                UserInfoPresenter userInfo = viewModel;
                if (userInfo != null) {
                    userInfo.updateWechat();
                }
                break;
            }
            case 7: {
                UserInfoPresenter userInfo = viewModel;
                if (userInfo != null) {
                    userInfo.updateInvitedShop();
                }
                break;
            }
            default:
                break;
        }
    }
}
