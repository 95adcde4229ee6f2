/*
 * Abstract data binding base for a brand item row. It exposes the four bound views as public final
 * fields and holds the bindable item and click handler, which the concrete binding sets and reads.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.presenter.CollectionItemPresenter;

public abstract class BrandItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView brandLogo;
    @NonNull
    public final TextView brandDesc;
    @NonNull
    public final TextView title;
    @Bindable
    protected CollectionItem item;
    @NonNull
    public final ImageView image;
    @Bindable
    protected CollectionItemPresenter handler;

    /**
     * Keeps the views the subclass pulled out of its mapBindings array. localFieldCount goes
     * through to ViewDataBinding as the number of observed fields.
     */
    protected BrandItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image, ImageView brandLogo, TextView brandDesc, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.brandLogo = brandLogo;
        this.brandDesc = brandDesc;
        this.title = title;
    }

}
