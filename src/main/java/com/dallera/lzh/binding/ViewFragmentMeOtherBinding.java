/*
 * Holds the views of the rest of the "me" page: a header container, entry rows as RelativeLayouts,
 * their ImageView icons, two CustomTextView badges and a bindable MinePresenter. The constructor
 * only stores each view as passed and checks none of them. A concrete subclass maps them from its
 * layout and implements setViewModel to store the presenter and schedule a rebind.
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
import com.dallera.lzh.presenter.MinePresenter;
import com.dallera.lzh.ui.custom.CustomTextView;

/**
 * Base of ViewFragmentMeOtherBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class ViewFragmentMeOtherBinding extends ViewDataBinding {

    @Bindable
    protected MinePresenter viewModel;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final RelativeLayout businessEntry;

    @NonNull
    public final ImageView ivAddress;

    @NonNull
    public final ImageView ivBusinessCooperation;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivKefu;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final CustomTextView ivMyKefuNum;

    @NonNull
    public final CustomTextView userInfoRow;

    @NonNull
    public final ImageView ivRecommendToFriend;

    @NonNull
    public final RelativeLayout profileEntry;

    @NonNull
    public final RelativeLayout settingEntry;

    @NonNull
    public final RelativeLayout reKF;

    @NonNull
    public final RelativeLayout addressEntry;

    @NonNull
    public final RelativeLayout kefuEntry;

    @NonNull
    public final RelativeLayout helpEntry;

    @NonNull
    public final RelativeLayout walletEntry;

    @NonNull
    public final RelativeLayout shareEntry;

    protected ViewFragmentMeOtherBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout headerContainer, RelativeLayout businessEntry, ImageView ivAddress, ImageView ivBusinessCooperation, ImageView avatarImage, ImageView ivFeedback, ImageView ivHelp, ImageView ivKefu, ImageView badgeImage, CustomTextView ivMyKefuNum, CustomTextView userInfoRow, ImageView ivRecommendToFriend, RelativeLayout profileEntry, RelativeLayout settingEntry, RelativeLayout reKF, RelativeLayout addressEntry, RelativeLayout kefuEntry, RelativeLayout helpEntry, RelativeLayout walletEntry, RelativeLayout shareEntry) {
        // Each argument lands in the field of the same position. Mixing two RelativeLayout or
        // ImageView arguments compiles fine but wires the wrong view.
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
        this.businessEntry = businessEntry;
        this.ivAddress = ivAddress;
        this.ivBusinessCooperation = ivBusinessCooperation;
        this.avatarImage = avatarImage;
        this.ivFeedback = ivFeedback;
        this.ivHelp = ivHelp;
        this.ivKefu = ivKefu;
        this.badgeImage = badgeImage;
        this.ivMyKefuNum = ivMyKefuNum;
        this.userInfoRow = userInfoRow;
        this.ivRecommendToFriend = ivRecommendToFriend;
        this.profileEntry = profileEntry;
        this.settingEntry = settingEntry;
        this.reKF = reKF;
        this.addressEntry = addressEntry;
        this.kefuEntry = kefuEntry;
        this.helpEntry = helpEntry;
        this.walletEntry = walletEntry;
        this.shareEntry = shareEntry;
    }

    /**
     * Implementations decide how the presenter reaches the entries and badges above.
     */
    public abstract void setViewModel(@Nullable MinePresenter viewModel);
}
