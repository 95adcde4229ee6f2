/*
 * Abstract binding for one brand row: it holds the row's views as public final fields and a
 * bindable brand entry and BrandRouter that subclasses set and bind. The constructor only forwards
 * the root and the local field count to ViewDataBinding and stores the views.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.model.DiscoveryCategoryModel;
import com.dallera.lzh.presenter.BrandRouter;

public abstract class BrandItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView name;

    @NonNull
    public final View divider;

    @Bindable
    protected DiscoveryCategoryModel.BrandsEntity brand;
    @Bindable
    protected BrandRouter handler;

    /**
     * Two roots arrive here: root is the inflated layout root passed to the superclass, while
     * root1 is the RelativeLayout kept in the public root field, which shadows nothing in
     * ViewDataBinding's API.
     */
    protected BrandItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               RelativeLayout root1, ImageView logo, RelativeLayout container, TextView name, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.logo = logo;
        this.container = container;
        this.name = name;
        this.divider = divider;
    }
}
