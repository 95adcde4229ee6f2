/*
 * Holds the four views of a brand row as final fields, plus the two bindable variables brand and
 * clickHandler that a subclass sets and reads. The constructor only stores the views and passes
 * the observable slot count on to ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.common.bean.Brand;
import com.dallera.lzh.presenter.BrandSearchPresenter;

abstract public class BrandItemBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView brandLogo;

    @NonNull
    public final TextView brandNameView;

    @NonNull
    public final TextView sinceView;

    @Bindable
    protected Brand brand;

    @Bindable
    protected BrandSearchPresenter clickHandler;

    /**
     * The view parameters follow the order container, logo, name, year, and callers must pass
     * views in exactly this parameter order. localFieldCount is the number of observable slots the
     * subclass may register.
     */
    protected BrandItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , ImageView brandLogo
        , TextView brandNameView
        , TextView sinceView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.brandLogo = brandLogo;
        this.brandNameView = brandNameView;
        this.sinceView = sinceView;
    }
}
