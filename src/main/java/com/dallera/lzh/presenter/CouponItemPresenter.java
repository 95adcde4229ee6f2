package com.dallera.lzh.presenter;

/**
 * Handler of a coupon row (item_get_coupon) outside the goods detail page: its receive button
 * goes through GoodsDetailPresenter.receiveCoupon, which needs no page.
 */
public class CouponItemPresenter extends GoodsDetailPresenter {
}
