/*
 * Holds final public references to a CommonTitleBar, a LinearLayout title layout, a ViewStubProxy
 * and a WebView, supplied once by a subclass constructor. Views behind the proxy exist only after
 * its stub has been inflated.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class HeaderStubWebBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final ViewStubProxy viewStubProxy;
    @NonNull
    public final WebView webView;

    /**
     * The arguments are stored in this order, so a subclass must pass the title bar, title layout,
     * proxy and WebView in that sequence, with the ViewStub already wrapped.
     */
    protected HeaderStubWebBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CommonTitleBar titleBar
        , LinearLayout titleLayout
        , ViewStubProxy viewStubProxy
        , WebView webView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
        this.viewStubProxy = viewStubProxy;
        this.webView = webView;
    }
}
