/*
 * Abstract data binding base for a two-tab screen. It holds the two radio buttons and the fragment
 * container as public final views, plus the bindable view model and tab-switch handler that
 * subclasses set and read.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.presenter.FragmentSwitchPresenter;

public abstract class TabBaseBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioLeft;
    @NonNull
    public final FrameLayout fragmentContainer;
    @Bindable
    protected BaseViewModel viewModel;

    @Bindable
    protected FragmentSwitchPresenter handler;
    @NonNull
    public final RadioButton radioRight;

    /**
     * Declared here so callers holding the base type can attach the handler that receives tab
     * selections.
     */
    public abstract void setHandler(@Nullable FragmentSwitchPresenter fragmentswitchpresenter);

    protected TabBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RadioButton radioLeft, FrameLayout fragmentContainer, RadioButton radioRight) {
        super(bindingComponent, root, localFieldCount);
        this.radioLeft = radioLeft;
        this.fragmentContainer = fragmentContainer;
        this.radioRight = radioRight;
    }

}
