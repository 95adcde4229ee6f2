/*
 * Declares the three text views of a photo picker layout as final fields, plus a bindable
 * TwoStepTask for a subclass to set. The constructor only stores the views and passes the
 * observable slot count to ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dallera.lzh.ui3.twostep.TwoStepTask;

abstract public class PhotoPickerBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView takePhotoText;

    @NonNull
    public final TextView albumText;

    @Bindable
    protected TwoStepTask viewModel;

    /**
     * Parameters come in the order album, cancel, take photo, which differs from the field order,
     * so callers must follow this order.
     */
    protected PhotoPickerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView albumText
        , TextView cancelText
        , TextView takePhotoText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.albumText = albumText;
        this.cancelText = cancelText;
        this.takePhotoText = takePhotoText;
    }
}
