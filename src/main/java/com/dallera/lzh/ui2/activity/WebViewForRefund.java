/*
 * Shows refund and work order web pages without a title bar and turns two page links into native
 * actions. A service.html link opens a chat that carries a work order card parsed from the
 * workOrderData query value. The chat is the platform's customer service when sellerId is 1 and
 * the merchant's chat otherwise. A work-order-detail.html link opens another instance of this
 * activity. Every other url returns false and is left to the base activity.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.webkit.WebView;

import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.common.model.WorkOrderModel;
import com.dallera.huanxin.kefu.GoodsInfo;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.HeaderStubWebBaseBinding;
import com.dallera.lzh.promotion.ImageUrlHolder;
import com.dallera.lzh.util.LinkRouter;

import java.util.HashMap;

public class WebViewForRefund extends BaseWebViewActivity<HeaderStubWebBaseBinding> {

    @Override
    public CommonTitleBar getTitleBar() {
        return null;
    }

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    @Override
    public boolean handleCustomUrl(WebView view, String data) {
        // Only the path is matched, so the query can hold any values.
        String headerUrl = StringUtils.getPath(data);
        if(headerUrl == null)
            return false;
        if(headerUrl.startsWith("/assets/templates/service.html")) {
            HashMap<String, String> map = StringUtils.parseQuery(data);
            Bundle extras = new Bundle();
            long sellerId = StringUtils.toLong(map.get("sellerId"));
            String workOrderData = map.get("workOrderData");
            if(workOrderData != null){
                GoodsInfo extraInfo = new GoodsInfo();
                // workOrderData is a JSON string, and its fields fill the chat card and the order
                // state extra.
                WorkOrderModel workOrderModel = GsonUtils.fromJson(workOrderData, WorkOrderModel.class);
                extraInfo.title = workOrderModel.title;
                // Type 21 marks the card as a work order card.
                extraInfo.type = 21;
                extraInfo.imageUrl = workOrderModel.imgUrl;
                extraInfo.extra = workOrderModel.state;
                extraInfo.linkId = workOrderModel.linkId;
                extraInfo.url = workOrderModel.url;
                extraInfo.description = workOrderModel.title;
                extras.putParcelable("sendExtraInfo", extraInfo);
                extras.putString("stateOrder", workOrderModel.state);
            }

            // sellerId 1 goes to the platform's customer service. Any other value, including one
            // from a missing or unparsable sellerId, opens that merchant's chat.
            if(sellerId == 1)
                LinkRouter.openKefuChatChecked(activity, extras);
            else {
                LinkRouter.openMerchantChat("" + sellerId , extras, activity);
            }
            return true;
        }
        else if(headerUrl.startsWith("/assets/templates/work-order-detail.html")) {
            ImageUrlHolder imageUrlHolder = new ImageUrlHolder();
            // Appends the flag as a further parameter. For example,
            // "...work-order-detail.html?id=9" becomes "...?id=9&isApp=1".
            imageUrlHolder.imageUrl = data + "&isApp=1";
            // A null view skips opening the page, but the url is still reported as handled.
            if(view != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url", imageUrlHolder.imageUrl);
                LinkRouter.startPage(activity, WebViewForRefund.class, bundle);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_refund;
    }
}
