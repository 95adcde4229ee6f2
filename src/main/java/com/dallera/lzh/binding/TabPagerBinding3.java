/*
 * Abstract binding base for a titled tab-pager screen. It holds a TabLayout, a CommonTitleBar and
 * a ViewPager as final public references and declares no bindable variables. The constructor only
 * forwards the binding component, root and field count to ViewDataBinding, then stores the three
 * views.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class TabPagerBinding3 extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    protected TabPagerBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout tabLayout
                                  , CommonTitleBar titleBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

}
