/*
 * Holds five views of a tabbed pager layout as final fields for a subclass binding: a TabLayout,
 * two LinearLayouts, a BaseViewPager and a CommonTitleBar. It declares no bindable variables, so a
 * subclass has nothing to set. The constructor only stores the views and passes the observable
 * slot count to ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.base.BaseViewPager;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

abstract public class TabPagerBindingBase extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final BaseViewPager viewPager;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Parameter order is tab container, tab layout, title bar, footer, pager, which differs from
     * the field order. Subclasses must pass the views in this parameter order.
     */
    protected TabPagerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout tabContainer
        , TabLayout tabLayout
        , CommonTitleBar titleBar
        , LinearLayout footerLayout
        , BaseViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.footerLayout = footerLayout;
        this.viewPager = viewPager;
    }
}
