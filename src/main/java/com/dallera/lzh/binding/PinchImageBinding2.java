/*
 * Abstract binding base for a pinch-zoom image item. It exposes one PinchImageView and holds two
 * bindable variables: a FlowDetailModel.ImgsEntity that supplies the image and a
 * FlowPicturePresenter handler.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.ui.PinchImageView;
import com.dallera.common.model.FlowDetailModel;
import com.dallera.lzh.presenter.FlowPicturePresenter;

public abstract class PinchImageBinding2 extends ViewDataBinding {

    /**
     * Protected so the concrete binding's setters and its pass over the views can read and write
     * these.
     */
    @Bindable
    protected FlowDetailModel.ImgsEntity mImgsEntity;
    @Bindable
    protected FlowPicturePresenter mHandler;

    @NonNull
    public final PinchImageView image;

    protected PinchImageBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, PinchImageView image
                                  ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

}
