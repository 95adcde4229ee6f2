package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base of the home page topic section included by fragment_index_header.
 */
public abstract class ListBindingBase2 extends ViewDataBinding {

    protected ListBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
