/*
 * An after-sale application web page. The title bar's right button opens chat with the seller held
 * in the inherited sellerId field, and navigating to the chat template path opens chat as well.
 * Seller 1 goes to the customer-service chat and any other id goes to that merchant's chat.
 * getTitleBar returns null, and the title bar is wired directly through the binding in
 * afterCreate.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TitleWebBaseBinding;
import com.dallera.lzh.util.LinkRouter;

import java.util.HashMap;

public class WebViewApplyAfterSale extends BaseWebViewActivity<TitleWebBaseBinding>{

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        // Returns null even though a title bar exists; afterCreate reaches it through
        // binding.titleBar instead.
        return null;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        // Without a bound title bar, neither the click handler nor the flow tracking event is set.
        if (binding != null && binding.titleBar !=null) {
            binding.titleBar.setClickEvent(new TitleBarClickEvent(){
                @Override
                public void onRightClick(View v) {
                    super.onRightClick(v);
                    // sellerId is read when the button is pressed, not when the handler is
                    // installed, so a value filled in later is used; with no value the press does
                    // nothing.
                    if (sellerId == null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Compared as text here, while handleCustomUrl compares a parsed long against
                    // 1.
                    if (sellerId.equals("1")){
                        LinkRouter.openKefuChatChecked(context, bundle);
                    }else {
                        LinkRouter.openMerchantChat(sellerId, bundle, context);
                    }
                }
            });

            // The flow event is recorded once per afterCreate, and only when the title bar exists.
            AccessTracker.trackFlow(new TrackParams().appendFrom("x4008.0").setType("x4008").setView("c9804"));
        }
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url) {
        String realPath = StringUtils.getPath(url);
        if (realPath == null) return false;
        if (realPath.startsWith("/assets/templates/txIm.html")) {
            HashMap<String, String> attributes = StringUtils.parseQuery(url);
            Bundle bundle = new Bundle();
            // Example: ".../txIm.html?sellerId=1" gives 1 and the customer-service chat, and
            // "sellerId=37" opens the chat for merchant "37".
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
        return R.layout.webview_apply_after_sale;
    }
}
