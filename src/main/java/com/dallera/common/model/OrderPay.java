/*
 * Payment response carrying the order id, a pay type code, and WeChat and Alipay detail objects.
 * It has getters only, so these values are read and never changed here.
 */
package com.dallera.common.model;

import com.dallera.common.bean.AliPay;
import com.dallera.common.bean.WeChatPay;
import com.dallera.common.data.ApiResponse;

public class OrderPay extends ApiResponse {

    private String orderId;
    private int payClassic;
    private WeChatPay wechatPayDetail;

    private AliPay aliDetail;

    public int getPayClassic() {
        return payClassic;
    }

    public String getOrderId() {
        return orderId;
    }

    public WeChatPay getWechatPayDetail() {
        return wechatPayDetail;
    }

    public AliPay getAliDetail() {
        return aliDetail;
    }
}
