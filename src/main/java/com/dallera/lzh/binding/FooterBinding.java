package com.dallera.lzh.binding;

/** Base of the footer binding that ItemHeaderBinding includes. */
public abstract class FooterBinding extends android.databinding.ViewDataBinding {
    protected FooterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
