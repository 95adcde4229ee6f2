/*
 * Shows a plain web page from the webview_user_favorable layout, passing its title bar, web view
 * and layout to BaseWebViewActivity and handling no custom urls; both getters return null until
 * the binding is set.
 */
package com.dallera.lzh.ui2.activity;

import android.webkit.WebView;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TitleWebViewBindingV2;

public class WebViewUserFavorable extends BaseWebViewActivity<TitleWebViewBindingV2> {

    @Override
    public CommonTitleBar getTitleBar() {
        return binding == null ? null : binding.titleBar;
    }

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_user_favorable;
    }

    @Override
    public boolean handleCustomUrl(WebView view, String data) {
        return false;
    }
}
