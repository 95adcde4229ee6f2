/*
 * Opens a web detail page when a trade message in the trading message list is tapped. The URL is
 * chosen by message type, and the trading detail screen receives it under "url".
 */
package com.dallera.lzh.presenter;

import android.os.Bundle;

import com.dallera.lzh.util.H5Urls;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.model.TradeMessageModel;
import com.dallera.lzh.ui3.message.TradingDetailActivity;
import com.dallera.lzh.ui3.message.TradingMessageFragment;

public class TradeMessagePresenter {

    private TradingMessageFragment host;

    public TradeMessagePresenter(TradingMessageFragment host) {
        this.host = host;
    }

    public void openTradeMessage(TradeMessageModel.TradeMessage model) {
        int type = model.msgType;

        // Real-time trading and new order messages open the earnings detail for the shop user and
        // order. Order sent messages open the order detail. Any other type does nothing.
        if (type == TradeMessageModel.realTimeTradingType
                || type == TradeMessageModel.newOrderType) {

            openTradingDetail(H5Urls.earningsDetailUrl(model.shopUserId, model.orderId));

        } else if (type == TradeMessageModel.orderSendType) {
            openTradingDetail(H5Urls.orderDetailUrl(model.orderId));

        }
    }

    private void openTradingDetail(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The page is started from the fragment's host activity.
        LinkRouter.startPage(host.getActivity(), TradingDetailActivity.class, bundle);
    }
}
