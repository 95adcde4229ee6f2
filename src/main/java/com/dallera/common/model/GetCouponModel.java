/*
 * Result model listing coupon entries. Each entry carries ids, a name, a denomination, validity
 * bounds, display strings and an isGet flag, and getTime joins the two bounds into one range
 * label.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.List;

public class GetCouponModel extends HttpResultModel{


    /**
     * couponList : [{"couponId":1,"couponUserId":1,"couponName":"小贱贱优惠券","denomination":"9.99","startTime":"2017-01-16 13:26:00","validityTime":"2017-09-16 13:26:22","remark":"小贱贱优惠券赶紧拿去用了吧","atLeastStr":"订单满1.00元","showTime":"有效期：2017.01.16 - 2017.09.16"}]
     */

    public List<CouponEntity> couponList;

    public static class CouponEntity extends BaseViewModel {
        public long couponId;//优惠券ID
        public long couponUserId;//用户优惠券Id
        public String couponName;//优惠券名字
        public String denomination;//面额
        public String startTime;//优惠券可用期限
        public String validityTime;//到期有效期
        public String remark;//优惠券描述
        public String atLeastStr;
        public String showTime;//展示时间
        public boolean isGet;

        public String getTime() {
            // Java string concatenation prints a missing bound as "null", so a null startTime
            // gives "null 至 ..." rather than throwing.
            return startTime + " 至 " + validityTime;
        }
    }
}
