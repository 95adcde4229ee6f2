/*
 * Base binding for a layout that exposes no views or variables; its constructor only forwards its
 * arguments.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DividerBinding extends ViewDataBinding {

    protected DividerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
