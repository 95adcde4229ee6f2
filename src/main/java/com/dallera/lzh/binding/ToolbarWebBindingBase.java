/*
 * Holds the views that WebPageBinding2 receives: an included toolbar binding, a title text, a
 * title bar, a container and a web view. It stores each one as passed. Subclasses supply them from
 * their mapped bindings array.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

/**
 * Base of WebPageBinding2: the views it passes on and the variables it sets.
 */
public abstract class ToolbarWebBindingBase extends ViewDataBinding {

    @NonNull
    public final CommentInputBinding2 toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final WebView webView;

    protected ToolbarWebBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, CommentInputBinding2 toolbar, TextView titleText, CommonTitleBar titleBar, RelativeLayout container, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Links the included toolbar binding to this one as its container, so the two work as
        // parent and child bindings.
        setContainedBinding(this.toolbar);
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.container = container;
        this.webView = webView;
    }
}
