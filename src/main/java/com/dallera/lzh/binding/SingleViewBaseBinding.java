/*
 * Holds one public view reference for subclasses and passes root and the observable-slot count
 * straight to ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SingleViewBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View rootView;
    /**
     * rootView is stored as given; nothing here checks it for null.
     */
    protected SingleViewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View rootView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }
}
