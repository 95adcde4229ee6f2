/*
 * Web page screen that supplies its title bar and WebView from WebPageBinding and handles no URL
 * itself, since handleCustomUrl returns false for every URL.
 */
package com.dallera.lzh.ui2.activity;

import android.webkit.WebView;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.binding.WebPageBinding;

public class DefaultWebActivity extends BaseWebViewActivity<WebPageBinding> {

    @Override
    public CommonTitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    public WebView getWebView() {
        return binding.webView;
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url) {
        return false;
    }
}
