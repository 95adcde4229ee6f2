/*
 * Abstract data-binding base for a tag tile. It holds the tile's image view and declares bindable
 * tags and handler variables, which TagBindingImpl sets, observes and binds.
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

public abstract class TagBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @Bindable
    protected FourSightDataBannerModel.Tags tags;
    @Bindable
    protected SightPresenter handler;

    /**
     * Only the image is held here; the name text and container belong to the subclass.
     */
    protected TagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

}
