/*
 * Holds the views of a web page screen: a title bar with back and share images, a location row, a
 * title text, a web view and an included comment input bar. The views are final fields that the
 * constructor fills once, after the layout is inflated. No bindable variables are declared, so
 * this class only exposes views and has no setters for a subclass to implement.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of ShareWebPageBinding: the views it passes on and the variables it sets.
 */
public abstract class ActivityWebviewBrandBinding extends ViewDataBinding {

    /**
     * Binding of an included layout rather than a plain view, so its own views are reached through
     * it; the constructor registers it as a contained binding.
     */
    @NonNull
    public final CommentInputBinding2 bottomBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView ivLocationShare;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout titleBarLinearLayout;

    @NonNull
    public final RelativeLayout mboundView0;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    protected ActivityWebviewBrandBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CommentInputBinding2 bottomBar, ImageView ivBack, ImageView backImage, ImageView ivLocationShare, LinearLayout llLocation, LinearLayout titleBarLinearLayout, RelativeLayout mboundView0, TextView title, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        // Registers the included binding with this one, so a rebind it requests goes through this
        // binding instead of being scheduled on its own.
        setContainedBinding(this.bottomBar);
        this.ivBack = ivBack;
        this.backImage = backImage;
        this.ivLocationShare = ivLocationShare;
        this.llLocation = llLocation;
        this.titleBarLinearLayout = titleBarLinearLayout;
        this.mboundView0 = mboundView0;
        this.title = title;
        this.webView = webView;
    }
}
