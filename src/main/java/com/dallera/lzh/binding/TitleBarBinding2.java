package com.dallera.lzh.binding;

/** Base of the title bar binding that ItemHeaderBinding includes. */
public abstract class TitleBarBinding2 extends android.databinding.ViewDataBinding {
    protected TitleBarBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
