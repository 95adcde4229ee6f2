/*
 * Keeps the icon item's icon, background and name views as public final fields, set once by the
 * constructor, for callers to use directly.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class IconItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.RelativeLayout background;
    @NonNull
    public final android.widget.TextView name;

    protected IconItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.RelativeLayout background
        , android.widget.TextView name
        ) {
        // IconItemBinding passes 0 here, since it observes no objects.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.background = background;
        this.name = name;
    }
}
