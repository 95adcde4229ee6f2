/*
 * Declares a photo picker dialog's cancel, take-photo and album text views as final fields, plus a
 * bindable TwoStepTask that the subclass sets and reads on clicks. The constructor stores the
 * views and passes the observable slot count to ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dallera.lzh.ui3.twostep.TwoStepTask;

abstract public class PhotoPickerDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView takePhotoText;

    @NonNull
    public final TextView albumText;

    @Bindable
    protected TwoStepTask viewModel;

    /**
     * The view parameters run album, cancel, take photo, which is not the field order, and callers
     * must pass views in this order.
     */
    protected PhotoPickerDialogBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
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
