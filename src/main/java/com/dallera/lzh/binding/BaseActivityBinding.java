/*
 * Abstract base for a layout binding that exposes a view stub, a title bar and a text view as
 * public final fields, next to a bindable BaseViewModel that subclasses fill in. The constructor
 * hands the root view and the count of observed local fields to ViewDataBinding, then keeps the
 * views the subclass has already looked up.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class BaseActivityBinding extends ViewDataBinding {

    @Bindable
    protected BaseViewModel viewModel;

    @NonNull
    public final ViewStubProxy stub;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView text;

    protected BaseActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ViewStubProxy stub, CommonTitleBar titleBar, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.stub = stub;
        this.titleBar = titleBar;
        this.text = text;
    }
}
