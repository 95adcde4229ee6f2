/*
 * Holds the four views of the commodity grid cell as public final fields fixed at construction. It
 * also holds the bindable commodity and handler that CommodityGridBinding's setters assign and
 * that its executeBindings and click callback read.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.dallera.common.bean.Commodity;

public abstract class CommodityGridBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @Bindable
    protected com.dallera.lzh.presenter.TrackingRouter handler;
    @Bindable
    protected Commodity commodity;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.RelativeLayout container;

    protected CommodityGridBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.RelativeLayout container
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        ) {
        // localFieldCount is the number of observed slots; the subclass passes 1, for the
        // commodity.
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.secondaryText = secondaryText;
        this.container = container;
        this.primaryText = primaryText;
    }
}
