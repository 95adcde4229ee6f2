/*
 * Holds the action panel header's views (title, search bar and hint, message icon, red point,
 * logo, calendar and coupon images) as public final fields, plus the bindable presenter, for a
 * subclass that binds them. The subclass passes every view in through the constructor and
 * implements setPresenter.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.lzh.presenter.FlowPresenter;

/**
 * Base of ActionPanelBinding: the views it passes on and the variables it sets.
 */
public abstract class ActionBaseBinding extends ViewDataBinding {

    @Bindable
    protected FlowPresenter presenter;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView couponCenterImage;

    @NonNull
    public final ImageView headerLogo;

    @NonNull
    public final ImageView calendarImage;

    @NonNull
    public final ImageView messageView;

    @NonNull
    public final ImageView ivIconSearch;

    @NonNull
    public final View redPoint;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView searchHint;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields; each view argument
     * is stored once in the field of the same name and never reassigned.
     */
    protected ActionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, ImageView couponCenterImage, ImageView headerLogo, ImageView calendarImage, ImageView messageView, ImageView ivIconSearch, View redPoint, RelativeLayout searchBar, RelativeLayout topBar, TextView searchHint) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.couponCenterImage = couponCenterImage;
        this.headerLogo = headerLogo;
        this.calendarImage = calendarImage;
        this.messageView = messageView;
        this.ivIconSearch = ivIconSearch;
        this.redPoint = redPoint;
        this.searchBar = searchBar;
        this.topBar = topBar;
        this.searchHint = searchHint;
    }

    /**
     * Accepts null, as marked; the subclass decides how the panel's bindings use it.
     */
    public abstract void setPresenter(@Nullable FlowPresenter presenter);
}
