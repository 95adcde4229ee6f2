/*
 * A business cooperation web page. The title bar's right button, relabeled with fixed text, opens
 * the customer-service chat. handleCustomUrl returns false for every url, and getTitleBar returns
 * null, so the title bar is set up only in afterCreate.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TitleStubWebBaseBinding;
import com.dallera.lzh.util.LinkRouter;

public class WebViewBusinessCoop extends BaseWebViewActivity<TitleStubWebBaseBinding> {
    @Override
    public boolean handleCustomUrl(WebView view, String url) {
        return false;
    }

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return null;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        if (binding != null && binding.titleBar !=null) {
            binding.titleBar.getViewModel().rightTitle.set("联系客服");
            binding.titleBar.setClickEvent(new TitleBarClickEvent(){
                @Override
                public void onRightClick(View v) {
                    super.onRightClick(v);
                    // The seller id is only checked for presence; its value is never used, because
                    // this handler always opens the customer-service chat.
                    if (sellerId == null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    LinkRouter.openKefuChatChecked(context, bundle);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_business_coop;
    }
}
