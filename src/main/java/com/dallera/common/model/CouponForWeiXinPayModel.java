/*
 * Result model carrying an integer result code and a banner activity name.
 */
package com.dallera.common.model;

public class CouponForWeiXinPayModel extends HttpResultModel{

    public int result;
    public String bannerActivityName;
}
