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
    public final ImageView avatarImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView modeImage;

    @NonNull
    public final ImageView notificationImage;

    @NonNull
    public final ImageView ivIconSearch;

    @NonNull
    public final View redPoint;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView searchText;

    protected ActionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, ImageView avatarImage, ImageView logoImage, ImageView modeImage, ImageView notificationImage, ImageView ivIconSearch, View redPoint, RelativeLayout searchLayout, RelativeLayout topBar, TextView searchText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.modeImage = modeImage;
        this.notificationImage = notificationImage;
        this.ivIconSearch = ivIconSearch;
        this.redPoint = redPoint;
        this.searchLayout = searchLayout;
        this.topBar = topBar;
        this.searchText = searchText;
    }

    public abstract void setPresenter(@Nullable FlowPresenter presenter);
}
