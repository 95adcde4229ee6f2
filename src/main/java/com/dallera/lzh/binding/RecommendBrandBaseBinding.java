/*
 * Holds, for RecommendBrandItemBinding, the three views that class passes up from its mapped view
 * array. It also holds the bindable brand and handler fields, which the item binding's setters
 * write and its executeBindings and click callback read.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.presenter.SightPresenter;

public abstract class RecommendBrandBaseBinding extends ViewDataBinding {

    protected RecommendBrandBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView brandLogo
        , TextView sinceText
        , TextView nameText
    ) {
        // localFieldCount is passed straight to ViewDataBinding as the number of observed local
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.brandLogo = brandLogo;
        this.sinceText = sinceText;
        this.nameText = nameText;
    }

    @NonNull
    public final ImageView brandLogo;

    @NonNull
    public final TextView sinceText;

    @NonNull
    public final TextView nameText;
    @Bindable
    protected IndexFragmentTopModel.RrecommendBrands brand;

    @Bindable
    protected SightPresenter handler;
}
