/*
 * Holds the three text views of a triple-text row, set once in the constructor, and the bindable
 * item whose values a subclass writes into its text views.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TextTripleBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView priceText;

    /**
     * The subclass passes in these three views from its mapped view array.
     */
    protected TextTripleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView nameText
        , TextView descText
        , TextView priceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.descText = descText;
        this.priceText = priceText;
    }
    @Bindable
    protected com.dallera.lzh.kotlin.LimitTimeBuy item;
}
