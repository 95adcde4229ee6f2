/*
 * Keeps a title bar and a WebView as final public fields for a layout with no binding variables; a
 * subclass finds both views and hands them to the constructor.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class TitleWebViewBindingV2 extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final WebView webView;

  protected TitleWebViewBindingV2(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CommonTitleBar titleBar, WebView webView) {
    // The base class sizes its observed-field table from localFieldCount, and both views are
    // final.
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
