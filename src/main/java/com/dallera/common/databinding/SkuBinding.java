/*
 * Abstract base for bindings of a SKU layout: holds the bound SkuBean in mSku and the two views,
 * container and word, that a subclass such as SkuItemBindingImpl passes in.
 */
package com.dallera.common.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.common.bean.SkuBean;

public abstract class SkuBinding extends ViewDataBinding {

    @Bindable
    protected SkuBean mSku;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView word;

    protected SkuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , TextView word
    ) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.word = word;
    }
}
