/*
 * Holds a goods pager screen's views and a bindable GoodsDetailSharePresenter that subclasses
 * apply. The views are a ViewStub wrapped in a ViewStubProxy, an included TabBarBinding2 and a
 * ViewPager.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.presenter.GoodsDetailSharePresenter;

public abstract class GoodsPagerBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.databinding.ViewStubProxy viewStub;
    @NonNull
    public final com.dallera.lzh.binding.TabBarBinding2 includedLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @android.databinding.Bindable
    protected GoodsDetailSharePresenter mPresenter;

    protected GoodsPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.databinding.ViewStubProxy viewStub
        , com.dallera.lzh.binding.TabBarBinding2 includedLayout
        , android.support.v4.view.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.viewStub = viewStub;
        this.includedLayout = includedLayout;
        // Reads the field assigned on the previous line, linking the included binding to this one
        // as its container.
        setContainedBinding(this.includedLayout);
        this.viewPager = viewPager;
    }
    /**
     * Implementations store the presenter and hand it to the included layout on the next binding
     * pass.
     */
    public abstract void setPresenter(@Nullable GoodsDetailSharePresenter presenter);

}
