/*
 * Holds an Alipay order's trade number, subject, body, total fee and notify URL; it is
 * Serializable, so it can be passed whole.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.io.Serializable;

/**
 * 阿里支付实体
 */
public class AliPay extends BaseViewModel implements Serializable{

    public String out_trade_no;
    public String subject;
    public String body;
    public String total_fee;
    public String notify_url;
}
