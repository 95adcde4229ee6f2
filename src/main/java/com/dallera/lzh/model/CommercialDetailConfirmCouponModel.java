/*
 * Adds a list of coupon entries, typed as RedPacketModel.CouponsEntity, to an HttpResultModel
 * response.
 */
package com.dallera.lzh.model;

import com.dallera.common.model.HttpResultModel;

import java.util.ArrayList;

public class CommercialDetailConfirmCouponModel extends HttpResultModel {

    public ArrayList<RedPacketModel.CouponsEntity> coupons;
}
