/*
 * Static helpers for group-buy, live-stream and order calls. Each one builds a RequestBuilder for
 * NetConfig.host() plus a fixed path, adds its parameters, and hands the builder with the caller's
 * callback to HttpRequests.send, returning that call's boolean. Results reach the caller only
 * through the ResponseCallback. The helpers share no state and can be called in any order.
 */
package com.dallera.lzh.api;

import com.talrelin.fastandroiddev.net.HttpRequests;
import com.talrelin.fastandroiddev.net.RequestBuilder;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.dallera.common.data.NetConfig;

public class CrowdfundingRequests {

    /**
     * 团购详情
     */
    public static boolean requestCrowdfunding(final String tag, final String crowdfundingId, final ResponseCallback callback) {
        // The group-buy id is sent as the string the caller passes.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/crowdfunding/view.do")
                .addParam("crowdfundingId", crowdfundingId);

        return HttpRequests.send(builder, callback);
    }

    /**
     * 团购订单列表
     */
    public static boolean requestCrowdfundingOrders(final Object tag, final int pageIndex, final String stateId, final ResponseCallback callback) {
        // The tag here is typed Object rather than String, so any object can mark the request.
        // pageIndex and stateId together select one page of orders for one state.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/order/crowdfunding/list.do");
        builder.addParam("pageIndex", pageIndex).addParam("stateId", stateId);
        return HttpRequests.send(builder, callback);
    }

    /**
     * 直播详情
     */
    public static boolean requestStream(final String tag, final String streamId, final ResponseCallback callback) {
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/group/stream.do").addParam("streamId", streamId);
        return HttpRequests.send(builder, callback);
    }

    /**
     * 订单取消
     */
    public static boolean cancelOrder(final String tag, final String orderId, final ResponseCallback callback) {
        // Only the order id is sent; the outcome arrives through the callback.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/order/cancel.do");
        builder.addParam("orderId", orderId);
        return HttpRequests.send(builder, callback);
    }

    /**
     * 确认订单收货
     */
    public static boolean confirmOrder(final String tag, final String orderId, final int preStateId, final ResponseCallback callback) {
        // Sends the caller's preStateId integer alongside the order id.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/order/comfirm.do");
        builder.addParam("orderId", orderId).addParam("preStateId", preStateId);
        return HttpRequests.send(builder, callback);
    }

    /**
     * 物流信息
     */
    public static boolean requestLogistics(final Object tag, final String orderId, final ResponseCallback callback) {
        // Like requestCrowdfundingOrders, this takes an Object tag.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/order/logistics.do");
        builder.addParam("orderId", orderId);
        return HttpRequests.send(builder, callback);
    }
}
