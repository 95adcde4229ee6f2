/*
 * Holds the title text view and divider of a single-item layout as public fields, filled by a
 * subclass constructor; there is no bindable variable.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;

public abstract class SingleItemBinding extends android.databinding.ViewDataBinding {

    protected SingleItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount, android.widget.TextView titleText, android.view.View divider) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View divider;
}
