/*
 * Declares the home screen's views and its four included bindings as public final fields, plus a
 * bindable presenter field that the subclass setter fills. A subclass maps its slot array and
 * passes each view to the constructor in the fixed parameter order. The constructor stores each
 * view and registers every included binding with setContainedBinding. The included bindings are
 * also what the subclass cascades invalidateAll, hasPendingBindings and executeBindings into.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallera.lzh.ui.custom.HeaderViewPager;
import com.dallera.lzh.ui.custom.LoopViewPager;

public abstract class HomeBindingBase extends android.databinding.ViewDataBinding {

    // variables
    @android.databinding.Bindable
    protected com.dallera.lzh.presenter.FlowPresenter viewModel;

    // views
    @NonNull
    public final ImageView background;
    /**
     * This field and lastDingzhi, topicView and indexTop are child bindings, not plain views.
     * Their own dirty state is handled by their own executeBindings.
     */
    @NonNull
    public final HomePageHeadBinding homePageHead;
    @NonNull
    public final ListBaseBinding2 lastDingzhi;
    @NonNull
    public final ListBindingBase2 topicView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView loadImage;
    @NonNull
    public final LoopViewPager bannerPager;
    @NonNull
    public final LinearLayout pointsLayout;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final HeaderViewPager headerPager;
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AbstractFlowBinding indexTop;
    @NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount goes straight to the superclass. HomeFragmentBinding passes 4, one for each
     * included binding it observes.
     */
    protected HomeBindingBase(android.databinding.DataBindingComponent bindingComponent,
                              android.view.View root,
                              int localFieldCount,
                              ImageView background,
                              HomePageHeadBinding homePageHead,
                              ListBaseBinding2 lastDingzhi,
                              ListBindingBase2 topicView,
                              View dividerTop,
                              View dividerBottom,
                              LinearLayout topLayout,
                              RelativeLayout headerLayout,
                              ImageView loadImage,
                              LoopViewPager bannerPager,
                              LinearLayout pointsLayout,
                              RelativeLayout searchLayout,
                              HeaderViewPager headerPager,
                              TabLayout tabs,
                              AbstractFlowBinding indexTop,
                              ViewPager viewPager) {
        // The superclass constructor must run first; only then are the fields assigned.
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.homePageHead = homePageHead;
        // Each included binding (homePageHead, lastDingzhi, topicView, indexTop) is passed to setContainedBinding()
        // right after assignment; plain views are only stored.
        setContainedBinding(this.homePageHead);
        this.lastDingzhi = lastDingzhi;
        setContainedBinding(this.lastDingzhi);
        this.topicView = topicView;
        setContainedBinding(this.topicView);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.topLayout = topLayout;
        this.headerLayout = headerLayout;
        this.loadImage = loadImage;
        this.bannerPager = bannerPager;
        this.pointsLayout = pointsLayout;
        this.searchLayout = searchLayout;
        this.headerPager = headerPager;
        this.tabs = tabs;

        this.indexTop = indexTop;
        setContainedBinding(this.indexTop);
        this.viewPager = viewPager;
    }

}
