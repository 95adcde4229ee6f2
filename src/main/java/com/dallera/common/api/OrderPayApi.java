package com.dallera.common.api;

import com.dallera.common.model.HttpResultModel;
import com.dallera.common.model.OrderPay;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paying an order: payType 1 is WeChat, 2 Alipay; device 2 is Android. The sync calls answer 551
 * once the order is paid.
 */
public interface OrderPayApi {

    @FormUrlEncoded
    @POST("/order/pay.do")
    Call<OrderPay> payOrder(@Field("orderId") String orderNo, @Field("device") int device, @Field("payType") int payType);

    @FormUrlEncoded
    @POST("/order/pay/alipay/sync.do")
    Call<HttpResultModel> syncAliPay(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("/order/pay/wechat/sync.do")
    Call<HttpResultModel> syncWechatPay(@Field("orderId") String orderId, @Field("type") String type, @Field("appid") String appId);
}
