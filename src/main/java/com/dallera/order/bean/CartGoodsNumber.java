/*
 * Result model whose num field carries the cart item count as a string.
 */
package com.dallera.order.bean;

import com.dallera.common.model.HttpResultModel;

public class CartGoodsNumber extends HttpResultModel {
    public String num;
}
