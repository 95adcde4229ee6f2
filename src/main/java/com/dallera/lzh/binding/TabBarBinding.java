/*
 * Holds six views, header, label, leftBack, tabs, line and viewPager, all passed in by a concrete
 * subclass. It declares no bindable variables, so it has no setters.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talrelin.fastandroiddev3.base.BaseViewPager;

/**
 * Base of TabPagerBinding: the views it passes on and the variables it sets.
 */
public abstract class TabBarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView leftBack;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final View line;

    /**
     * viewPager is a BaseViewPager, so the subclass must find a view of that type.
     */
    @NonNull
    public final BaseViewPager viewPager;

    /**
     * Arguments are stored by position. line takes any View, so a wrong argument there still
     * compiles.
     */
    protected TabBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout header, TextView label, ImageView leftBack, TabLayout tabs, View line, BaseViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.label = label;
        this.leftBack = leftBack;
        this.tabs = tabs;
        this.line = line;
        this.viewPager = viewPager;
    }
}
