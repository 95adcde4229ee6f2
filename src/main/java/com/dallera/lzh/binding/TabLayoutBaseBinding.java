/*
 * Declares the shared shape of a tab-bar binding: seven public final views and a bindable
 * SearchBarViewModel that subclasses read when binding. A subclass passes each view from its own
 * slot array through the constructor and handles how the view model is set and applied.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.ui3.home.SearchBarViewModel;

public abstract class TabLayoutBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout leftContainer;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    // variables
	@Bindable protected SearchBarViewModel viewModel;
    /**
     * Parameter order differs from field order; for example, leftContainer is the sixth view
     * parameter. TabLayoutBinding passes its slots in this order as 7, 6, 5, 1, 8, 2, 9.
     */
    protected TabLayoutBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , TextView titleText
        , ImageView closeImage
        , View divider
        , TabLayout tabLayout
        , RelativeLayout leftContainer
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.leftContainer = leftContainer;
        this.viewPager = viewPager;
    }
}
