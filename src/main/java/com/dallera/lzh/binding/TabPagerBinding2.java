/*
 * Holds the title bar, tab layout and view pager of a tabbed page as final fields for callers to
 * configure. A subclass maps the views and handles binding passes.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final ViewPager viewPager;

    protected TabPagerBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout tabLayout, CommonTitleBar titleBar, ViewPager viewPager) {
        // TabPagerContentBinding passes 0 here, so it registers no observables.
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
