/*
 * Adds a banner activity name string to an HttpResultModel response.
 */
package com.dallera.lzh.model;

import com.dallera.common.model.HttpResultModel;

public class CouponForWeiXinPayModel extends HttpResultModel {

    public String bannerActivityName;
}
