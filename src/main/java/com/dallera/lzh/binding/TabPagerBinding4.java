/*
 * Declares a binding that holds a back ImageView, a TabLayout and a ViewPager as public final
 * fields, with no bindable variables. The constructor passes component, root and local-field count
 * to ViewDataBinding and stores the three views.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public abstract class TabPagerBinding4 extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected TabPagerBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , TabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
