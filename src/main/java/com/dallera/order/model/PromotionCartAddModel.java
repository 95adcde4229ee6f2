/*
 * Result of adding promotion goods to the cart, with total and notice as strings.
 */
package com.dallera.order.model;

import com.dallera.common.model.HttpResultModel;

public class PromotionCartAddModel extends HttpResultModel {

    public String total;
    public String notice;
}
