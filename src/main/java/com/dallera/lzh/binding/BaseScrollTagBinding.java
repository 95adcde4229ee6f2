/*
 * Abstract data-binding base for a layout with an icon, top and bottom RelativeLayouts, a
 * ScrollView, a FlowTagLayout of tags and a title TextView. Each is a public final field set once
 * by the protected constructor. ScrollTagBinding passes the views in from its bindings array and
 * shares the single bindable BaseViewModel slot.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hhl.library.FlowTagLayout;
import com.talrelin.fastandroiddev3.base.BaseViewModel;

public abstract class BaseScrollTagBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final FlowTagLayout tagLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Bindable view model slot; ScrollTagBinding's setViewModel writes it directly without setting
     * a dirty bit or scheduling a rebind.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    protected BaseScrollTagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon
        , RelativeLayout topLayout
        , RelativeLayout bottomLayout
        , ScrollView scrollView
        , FlowTagLayout tagLayout
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
    }
}
