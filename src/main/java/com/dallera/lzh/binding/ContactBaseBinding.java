/*
 * Holds final public references to a Button, a View named line, a CommonTitleBar and a WebView. A
 * subclass constructor supplies them once, after passing the binding component, root view and
 * observed-field count up to ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class ContactBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button button;
    @NonNull
    public final View line;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final WebView webView;

    /**
     * Each view argument is stored unchanged in a final field, so a subclass must pass every view
     * in this order and none can be swapped out after construction.
     */
    protected ContactBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button button
        , View line
        , CommonTitleBar titleBar
        , WebView webView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.button = button;
        this.line = line;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
