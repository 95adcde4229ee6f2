/*
 * Holds a container layout and a pinch image view as public fields set once in the constructor,
 * with no bindable variables.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.ui.PinchImageView;

public abstract class PinchImageBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final PinchImageView image;

    /**
     * Stores both views as given and passes localFieldCount through to the superclass.
     */
    protected PinchImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout container, PinchImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
    }

}
