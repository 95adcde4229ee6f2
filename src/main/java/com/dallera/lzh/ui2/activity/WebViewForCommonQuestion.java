/*
 * Shows a question page in a WebView under the common title bar, with a button that calls
 * LinkRouter.openKefuChat.
 */
package com.dallera.lzh.ui2.activity;

import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.ContactBaseBinding;
import com.dallera.lzh.util.LinkRouter;

public class WebViewForCommonQuestion extends com.dallera.lzh.ui2.activity.BaseWebViewActivity<ContactBaseBinding> {

    @Override
    public CommonTitleBar getTitleBar() {
        if (binding == null) return null;
        return binding.titleBar;
    }

    @Override
    public WebView getWebView() {
        if (binding == null) return null;
        return binding.webView;
    }

    @Override
    public void init() {
        super.init();
        // The button is wired only after the base setup and only when the binding and the button
        // both exist.
        if (binding == null || binding.button == null) return;
        binding.button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                LinkRouter.openKefuChat(activity);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_common_question;
    }

    @Override
    public boolean handleCustomUrl(WebView view, String targetUrl) {
        // This screen intercepts no custom URLs.
        return false;
    }
}
