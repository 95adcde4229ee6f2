/*
 * Groups an order id, an item count and a free-text remark.
 */
package com.dallera.common.callback;

public class OrderInfo{

    public String orderId;
    public int count;
    public String remark;
}
