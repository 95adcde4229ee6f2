/*
 * Abstract binding base for a tab screen. It holds an icon ImageView, a RelativeLayout container,
 * a TabLayout, a CommonTitleBar and a ViewPager as final references, plus two bindable variables:
 * a BaseViewModel and a SightPresenter handler. Concrete bindings must implement setHandler; no
 * abstract setter is declared here for the view model.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.presenter.SightPresenter;

public abstract class MainTabBinding extends ViewDataBinding {

    /**
     * Protected so the concrete binding can assign it and register it for change events.
     */
    @Bindable
    protected BaseViewModel viewModel;
    @Bindable
    protected SightPresenter handler;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The localFieldCount argument tells ViewDataBinding how many observable fields the concrete
     * binding will watch.
     */
    protected MainTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon
                                  , RelativeLayout container, TabLayout tabLayout, CommonTitleBar titleBar
                                  , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * Nullable; in MainTabLayoutBinding a null handler makes container clicks do nothing.
     */
    public abstract void setHandler(@Nullable SightPresenter Handler);

}
