/*
 * Holds what tag-item bindings share: the tag image view, set once by the constructor, and the
 * bindable tags and handler. A subclass fills these in its setters and reads them when binding and
 * on click.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.presenter.SightPresenter;

public abstract class TagsBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView tagImage;

    protected TagsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView tagImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tagImage = tagImage;
    }
    @Bindable
    protected FourSightDataBannerModel.Tags tags;

    @Bindable
    protected SightPresenter handler;
}
