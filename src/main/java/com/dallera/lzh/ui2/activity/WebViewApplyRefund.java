/*
 * A refund application web page. afterCreate labels the title bar's right button with fixed text
 * and makes it open chat with the inherited sellerId. handleCustomUrl opens chat when the page
 * navigates to the chat template path. Seller 1 goes to the customer-service chat and other ids go
 * to that merchant's chat.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TitleWebBaseBinding;
import com.dallera.lzh.util.LinkRouter;

import java.util.HashMap;

public class WebViewApplyRefund extends BaseWebViewActivity<TitleWebBaseBinding> {

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        // Null here, while afterCreate sets the label and click handler through binding.titleBar
        // directly.
        return null;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        if (binding != null && binding.titleBar !=null) {
            // Sets the right title through the bar's view model, so the button shows text before
            // any click handler is attached.
            binding.titleBar.getViewModel().rightTitle.set("联系客服");
            binding.titleBar.setClickEvent(new TitleBarClickEvent(){
                @Override
                public void onRightClick(View v) {
                    super.onRightClick(v);
                    // The seller id is read at press time; if it is still null, the press is
                    // ignored.
                    if (sellerId == null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Text comparison with "1", whereas the url path below compares the parsed
                    // long value.
                    if (sellerId.equals("1")){
                        LinkRouter.openKefuChatChecked(context, bundle);
                    }else {
                        LinkRouter.openMerchantChat(sellerId, bundle, context);
                    }
                }
            });
        }
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url) {
        String realPath = StringUtils.getPath(url);
        if (realPath == null) return false;
        // Only this template path is consumed; returning true stops further handling of that url,
        // and every other path returns false.
        if (realPath.startsWith("/assets/templates/txIm.html")) {
            HashMap<String, String> attributes = StringUtils.parseQuery(url);
            Bundle bundle = new Bundle();
            long sellerId = StringUtils.toLong(attributes.get("sellerId"));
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
    public int getLayoutId() {
        return R.layout.activity_webview_apply_refund;
    }
}
