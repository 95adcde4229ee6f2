/*
 * Declares the view references and bindable variables of the main screen binding. The views are
 * four ITab tabs, the root RelativeLayout, a fragment container, a store image, a flow
 * LinearLayout and a divider. The variables are the tabModel and viewModel slots.
 * MainActivityBinding resolves the views, hands them to this constructor and implements
 * setTabModel, which stores the model and schedules a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.ui.widget.ITab;
import com.dallera.lzh.ui2.viewmodel.TextVisibilityViewModel;

public abstract class MainBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ITab tabHome;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView storeImage;
    // variables
    @Bindable
    protected TextVisibilityViewModel tabModel;
    @Bindable
    protected BaseViewModel viewModel;
    @NonNull
    public final ITab tabCart;
    @NonNull
    public final LinearLayout flowLayout;
    @NonNull
    public final ITab tabMine;
    @NonNull
    public final ITab tabLabel;
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Assigns each view once. The fields are final and marked NonNull, so callers must pass
     * non-null views. localFieldCount goes to the superclass as the number of observable slots it
     * can track.
     */
    protected MainBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                , ITab tabHome, RelativeLayout rootLayout, ITab tabCart, FrameLayout fragmentContainer,
                ImageView storeImage, ITab tabMine, LinearLayout flowLayout, View divider, ITab tabLabel) {
        super(bindingComponent, root, localFieldCount);
        this.tabHome = tabHome;
        this.rootLayout = rootLayout;
        this.tabCart = tabCart;
        this.fragmentContainer = fragmentContainer;
        this.storeImage = storeImage;
        this.tabMine = tabMine;
        this.flowLayout = flowLayout;
        this.divider = divider;
        this.tabLabel = tabLabel;

    }
    public abstract void setTabModel(@Nullable TextVisibilityViewModel TabModel);

}
