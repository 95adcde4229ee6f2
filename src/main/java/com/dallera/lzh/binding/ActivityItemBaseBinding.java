/*
 * Holds the one RecyclerView of a recommended-activity row for its subclass, which passes it in
 * through the constructor.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of one recommended-activity row: the nested goods list.
 */
public abstract class ActivityItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    /**
     * This base declares no variables; it only stores the list view.
     */
    protected ActivityItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
}
