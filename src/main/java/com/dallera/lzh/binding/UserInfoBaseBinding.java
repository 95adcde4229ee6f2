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

/**
 * Abstract holder for the user info screen's views and its presenter. Subclasses supply every view
 * reference and do the binding.
 */
public abstract class UserInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final View divider1;

    @NonNull
    public final ImageView avatarImage;
    /**
     * ViewStubProxy wraps a ViewStub. The view behind it exists only after the stub is inflated,
     * so reach it through the proxy instead of keeping a reference.
     */
    @NonNull
    public final ViewStubProxy nicknameField;

    @NonNull
    public final RelativeLayout phoneLayout;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView arrowImage1;
    @NonNull
    public final RelativeLayout nameLayout;

    @NonNull
    public final ImageView arrowImage2;
    @NonNull
    public final RelativeLayout addressLayout;

    @NonNull
    public final View divider3;

    @NonNull
    public final ImageView arrowImage3;

    @NonNull
    public final ImageView arrowImage4;

    @NonNull
    public final RelativeLayout safetyLayout;

    @NonNull
    public final View divider4;

    @NonNull
    public final ImageView arrowImage5;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ViewStubProxy phoneField;

    @NonNull
    public final ViewStubProxy emailField;

    @NonNull
    public final ImageView avatarArrow;

    @Bindable
    protected UserInfoPresenter viewModel;

    /**
     * Only stores the references. The argument order must match what subclasses pass, since many
     * parameters share a type and a swap would still compile.
     */
    protected UserInfoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout topLayout, View divider1, ImageView avatarImage, ViewStubProxy nicknameField
        , RelativeLayout phoneLayout, View divider2, ImageView arrowImage1
        , RelativeLayout nameLayout, ImageView arrowImage2, RelativeLayout addressLayout, View divider3
        , ImageView arrowImage3, ImageView arrowImage4, RelativeLayout safetyLayout, View divider4
        , ImageView arrowImage5, CommonTitleBar titleBar, ViewStubProxy phoneField
        , ViewStubProxy emailField, ImageView avatarArrow) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.divider1 = divider1;
        this.avatarImage = avatarImage;
        this.nicknameField = nicknameField;
        this.phoneLayout = phoneLayout;
        this.divider2 = divider2;
        this.arrowImage1 = arrowImage1;
        this.nameLayout = nameLayout;
        this.arrowImage2 = arrowImage2;
        this.addressLayout = addressLayout;
        this.divider3 = divider3;
        this.arrowImage3 = arrowImage3;
        this.arrowImage4 = arrowImage4;
        this.safetyLayout = safetyLayout;
        this.divider4 = divider4;
        this.arrowImage5 = arrowImage5;
        this.titleBar = titleBar;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.avatarArrow = avatarArrow;
    }
}
