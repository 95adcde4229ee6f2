/*
 * Holds final public references to a CommonTitleBar and a ProgressWebView. A subclass constructor
 * supplies them once, after passing its root view and observed-field count up.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.talrelin.fastandroiddev3.ui.ProgressWebView;

public abstract class TitleProgressWebBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final ProgressWebView progressWebView;

    /**
     * Both views are stored unchanged in final fields, in the order the subclass passes them.
     */
    protected TitleProgressWebBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CommonTitleBar titleBar
        , ProgressWebView progressWebView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleBar = titleBar;
        this.progressWebView = progressWebView;
    }
}
