/*
 * Holds references to a title bar and a WebView for a layout that declares no binding variables. A
 * concrete subclass locates the two views and passes them in.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class TitleWebViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final WebView webView;

  protected TitleWebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CommonTitleBar titleBar, WebView webView) {
    // Both views are final, so they stay fixed for the binding's lifetime.
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
