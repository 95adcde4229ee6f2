/*
 * Exposes the tab strip and the pager of a tab-and-pager layout as public final fields, with no
 * bindable variables. The subclass finds both views by resource id.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewPager;

public abstract class TabViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final BaseViewPager viewPager;

    protected TabViewPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TabLayout tabLayout, BaseViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
