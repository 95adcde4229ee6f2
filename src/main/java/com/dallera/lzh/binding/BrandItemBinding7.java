/*
 * Abstract base binding that exposes a title TextView and holds a bindable Brand and
 * BrandSearchPresenter, which concrete subclasses set and bind to their views.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dallera.common.bean.Brand;
import com.dallera.lzh.presenter.BrandSearchPresenter;

public abstract class BrandItemBinding7 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @Bindable protected Brand brand;
    @Bindable protected BrandSearchPresenter viewModel;
    /**
     * localFieldCount tells ViewDataBinding how many observable registration slots the concrete
     * subclass will use.
     */
    protected BrandItemBinding7(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
