/*
 * The result of creating an order: order id, timers, amount to pay and state.
 */
package com.dallera.common.bean;

import com.dallera.common.model.HttpResultModel;

public class OrderCreateDetail extends HttpResultModel{
    public long orderId;
    public long offTime;
    public long timeLeft;
    public String payMoney;
    private int stateId;
}
