package com.dallera.lzh.binding;

import android.view.View;

/**
 * Base for bindings with no exposed views or variables. It only forwards the root and the
 * observable slot count to ViewDataBinding.
 */
public abstract class SimpleBindingBase extends android.databinding.ViewDataBinding  {



    protected SimpleBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
