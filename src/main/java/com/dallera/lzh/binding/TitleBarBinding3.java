/*
 * Declares a binding whose only view is a CommonTitleBar and which has no variables. The
 * constructor passes component, root and local-field count on and stores the title bar.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class TitleBarBinding3 extends ViewDataBinding {

    @NonNull
    public final CommonTitleBar titleBar;

    protected TitleBarBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CommonTitleBar titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
}
