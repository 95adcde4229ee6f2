/*
 * Abstract data-binding base for one promotion row on a goods detail screen. It exposes the row's
 * image and tag text views and declares bindable promotion and handler variables, which
 * GoodsPromotionBindingImpl sets and binds.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.lzh.model.GoodsPromotionModel;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class GoodsPromotionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tagText;

    @Bindable
    protected GoodsPromotionModel.Promotion promotion;
    @Bindable
    protected GoodsDetailPresenter handler;

    /**
     * Only the image and tag views are held here; the subclass keeps its own container and
     * description views.
     */
    protected GoodsPromotionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView image, TextView tagText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.tagText = tagText;
    }
}
