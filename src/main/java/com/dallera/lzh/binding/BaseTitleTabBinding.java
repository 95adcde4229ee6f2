/*
 * Abstract data-binding base for a screen with a back icon, an icon, a TabLayout, a CommonTitleBar
 * and a ViewPager, exposed as public final fields set once by the protected constructor. It also
 * holds two bindable variables, a BaseViewModel and a GoodsTabPresenter. TitleTabBinding supplies
 * the views from its bindings array and implements setPresenter.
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

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.presenter.GoodsTabPresenter;

public abstract class BaseTitleTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected BaseViewModel mViewModel;
    @Bindable
    protected GoodsTabPresenter mPresenter;

    protected BaseTitleTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backIcon
        , ImageView icon
        , TabLayout tabLayout
        , CommonTitleBar titleBar
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
    /**
     * Abstract so that code typed to this base can assign the presenter; TitleTabBinding's
     * override also sets a dirty bit, notifies observers of variable id 4 and requests a rebind.
     */
    public abstract void setPresenter(@Nullable com.dallera.lzh.presenter.GoodsTabPresenter presenter);
}
