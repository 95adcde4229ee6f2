/*
 * A titled web page that intercepts one chat template path: a sellerId query value of 1 opens the
 * customer-service chat, and any other value opens that merchant's chat. handleCustomUrl returns
 * false for every other url.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.WebPageBinding;
import com.dallera.lzh.util.LinkRouter;

import java.util.HashMap;

public class WebViewActivity extends BaseWebViewActivity<WebPageBinding> {

    @Override
    public boolean handleCustomUrl(WebView view, String url) {
        String realPath = StringUtils.getPath(url);
        // When no path can be read, false is returned and the query is never parsed.
        if (realPath == null) return false;
        if (realPath.startsWith("/assets/templates/txIm.html")) {
            HashMap<String, String> attributes = StringUtils.parseQuery(url);
            Bundle bundle = new Bundle();
            long sellerId = StringUtils.toLong(attributes.get("sellerId"));
            // Example: "?sellerId=1" converts to 1 and opens customer service, while
            // "?sellerId=25" converts to 25L and is turned back into the string "25" for
            // openMerchantChat.
            if (sellerId == 1) {
                LinkRouter.openKefuChatChecked(context, bundle);
            } else {
                LinkRouter.openMerchantChat(sellerId + "", bundle, context);
            }
            return true;
        }
        return false;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        // Both getters return null until the binding exists.
        return binding == null ? null : binding.titleBar;
    }

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
