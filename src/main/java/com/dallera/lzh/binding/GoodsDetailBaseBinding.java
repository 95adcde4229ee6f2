/*
 * Holds final public references to a ViewStubProxy, a CommonTitleBar, a LinearLayout title layout
 * and a WebView, supplied once by a subclass constructor. The proxy stands in for a ViewStub, so
 * views inside the stub only exist after it has been inflated.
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

public abstract class GoodsDetailBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewStubProxy viewStubProxy;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final WebView webView;

    /**
     * The caller must wrap its ViewStub in a ViewStubProxy before calling this constructor,
     * because the field holds the proxy and not the raw stub.
     */
    protected GoodsDetailBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ViewStubProxy viewStubProxy
        , CommonTitleBar titleBar
        , LinearLayout titleLayout
        , WebView webView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.viewStubProxy = viewStubProxy;
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }
}
