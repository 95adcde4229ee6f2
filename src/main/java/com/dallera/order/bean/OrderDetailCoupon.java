/*
 * Coupon shown on an order detail page, with id, per-user id, face value and name kept in private
 * fields behind getters and setters. defaultS starts as the text meaning "no coupon available" and
 * is public, so callers read it without a setter.
 */
package com.dallera.order.bean;

/**
 * 优惠券
 */
public class OrderDetailCoupon {

    //默认显示文本
    public String defaultS = "无可用优惠券";

    private long couponId;
    private long couponUserId;
    /**
     * Face value as a float; it is 0 until set.
     */
    private float denomination;
    private String couponName;
    private String remark;

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getCouponUserId() {
        return couponUserId;
    }

    public void setCouponUserId(long couponUserId) {
        this.couponUserId = couponUserId;
    }

    public float getDenomination() {
        return denomination;
    }

    public void setDenomination(float denomination) {
        this.denomination = denomination;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
