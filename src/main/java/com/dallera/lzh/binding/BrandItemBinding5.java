/*
 * Declares the views and bindable variables for a brand item layout. A subclass constructor
 * supplies the root RelativeLayout and the title TextView, and stores the RrecommendBrands brand
 * and SightMoreBrandPresenter handler through its own setters.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.model.IndexFragmentTopModel;

public abstract class BrandItemBinding5 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout brandLayout;
    @NonNull
    public final TextView brandTitle;
    @Bindable
    protected IndexFragmentTopModel.RrecommendBrands brand;
    @Bindable
    protected com.dallera.lzh.presenter.SightMoreBrandPresenter handler;

    /**
     * localFieldCount is passed straight to ViewDataBinding and is the number of observable local
     * fields the subclass registers.
     */
    protected BrandItemBinding5(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout brandLayout
        , TextView brandTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandLayout = brandLayout;
        this.brandTitle = brandTitle;
    }
}
