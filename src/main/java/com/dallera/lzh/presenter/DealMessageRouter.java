/*
 * Opens the target of a deal message. Types 0 and 17 open a refund web page whose work order id is
 * the item's linkId; every other type goes to the generic link dispatcher with the item's own id
 * and type. A null item is ignored.
 */
package com.dallera.lzh.presenter;

import android.os.Bundle;

import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.bean.DealMessageItem;
import com.dallera.lzh.ui2.activity.WebViewForRefund;
import com.dallera.lzh.util.LinkRouter;

public class DealMessageRouter {

    private android.support.v4.app.FragmentActivity fragment;

    public DealMessageRouter(android.support.v4.app.FragmentActivity fragment) {
        this.fragment = fragment;
    }

    public void openDealMessage(DealMessageItem item) {

        Bundle bundle = new Bundle();

        //判断item去何处
        if (item == null) {

            return;

        }

        if (item.linkType == 0 || item.linkType == 17) {

            // For example, linkId "88" gives a URL ending in workOrderId=88.
            bundle.putString("url", NetConfig.H5Host() + "/assets/templates/work-order-detail.html?&isApp=1&workOrderId="+item.linkId);

            LinkRouter.startPage(fragment, WebViewForRefund.class, bundle);

        } else {

            Link link = new Link();
            link.setLinkId(item.linkId);
            link.setLinkType(item.linkType);

            LinkRouter.dispatchLink(fragment, link);

        }
    }
}
