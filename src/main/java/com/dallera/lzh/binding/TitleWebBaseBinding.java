/*
 * Holds final public references to a CommonTitleBar and a WebView. A subclass constructor supplies
 * them once, along with the root view and observed-field count.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class TitleWebBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final WebView webView;

    /**
     * Both views are kept in final fields, so they are fixed for the life of the binding.
     */
    protected TitleWebBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CommonTitleBar titleBar
        , WebView webView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
