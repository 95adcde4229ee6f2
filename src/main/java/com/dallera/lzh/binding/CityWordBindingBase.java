/*
 * Holds the one TextView of the city word layout as a public final field, set once by the
 * constructor, while ViewDataBinding receives the binding component, the root and the observed
 * field count.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class CityWordBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final TextView cityWord;

    protected CityWordBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cityWord
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cityWord = cityWord;
    }
}
