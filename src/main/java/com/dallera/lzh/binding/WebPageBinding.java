/*
 * Base for a web page binding that exposes a CommonTitleBar and a WebView. It declares no bindable
 * variables, only these two view references, assigned once in the constructor.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final WebView webView;

    protected WebPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CommonTitleBar titleBar, WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
