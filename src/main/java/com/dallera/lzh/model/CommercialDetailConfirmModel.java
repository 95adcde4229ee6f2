/*
 * Holds the figures for an order confirmation: line items, address, coupon, price strings,
 * shipping and a platform coupon. Most members only store and return values. The logic sits in
 * fail, getTotal and isGone, getPlatCouponStr, isHavePlatCoupon and the item's limitBuyVisible.
 * The coupon text and the availability check both read platCoupon, firstOrder and
 * onlySupportActivityPlatCoupon, so all three should be filled before either is called. getList
 * and getItem return the same item list.
 */
package com.dallera.lzh.model;

import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.common.bean.Address;
import com.dallera.order.bean.OrderDetailCoupon;

import java.util.ArrayList;

public class CommercialDetailConfirmModel extends ListModel<CommercialDetailConfirmModel.CommercialDetailConfirmItem> {

    /**
     * The only result value that fail treats as success.
     */
    public static final int RESULT_CODE_SUCCESS = 1;

    /**
     * Label text meaning that no coupon is used; defaultPlatUCoupon starts with the same text.
     */
    public String defaultCoupon = "不使用优惠券";
    public String defaultPlatUCoupon = "不使用优惠券";
    public String onlySupportActivityPlatCoupon;        //不为空则包含活动平台优惠券
    public PlatCoupon platCoupon;
    public String firstOrder;
    public String isBuyGifts;  //是否有购买赠送的礼品
    public String couponDiscount;    //优惠券抵扣
    public String promotionDiscount;    //促销抵扣
    public String shipping;     //运费
    private int result;
    private String error;
    private String original;
    private String discount;
    private Address address;
    private OrderDetailCoupon coupon;
    private String actual;
    private ArrayList<CommercialDetailConfirmItem> item;
    private String total;

    /**
     * True for every result except 1, including the default 0 when setResult was never called.
     */
    public boolean fail() {
        return result != RESULT_CODE_SUCCESS;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public OrderDetailCoupon getCoupon() {
        return coupon;
    }

    public void setCoupon(OrderDetailCoupon coupon) {
        this.coupon = coupon;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public ArrayList<CommercialDetailConfirmItem> getItem() {
        return item;
    }

    public void setItem(ArrayList<CommercialDetailConfirmItem> item) {
        this.item = item;
    }

    /**
     * Treats both null and the literal text "null" as no total and returns an empty string; any
     * other value, even an empty string, comes back unchanged.
     */
    public String getTotal() {
        if (total == null) return "";
        if (total.equals("null")) return "";
        return total;
    }

    /**
     * True exactly for the two cases that getTotal blanks out, null and "null"; for an empty total
     * this returns false, while getTotal also returns an empty string.
     */
    public boolean isGone() {
        if (total == null) return true;
        if (total.equals("null")) return true;
        return false;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the same list as getItem.
     */
    @Override
    public ArrayList<CommercialDetailConfirmItem> getList() {
        return item;
    }

    public int getResult() {
        return result;
    }

    public PlatCoupon getPlatCoupon() {
        return platCoupon;
    }

    //平台优惠券描述
    public String getPlatCouponStr() {
        // With a coupon present, a couponUserId of -1 together with a non-null firstOrder picks
        // the first-order text; for example, firstOrder "5" gives 首单立减, three spaces, then 5.
        if (platCoupon != null) {    //有满足条件的优惠券
            if (firstOrder != null && platCoupon.couponUserId == -1)   //首单立减
                return "首单立减   "+firstOrder;
                // Otherwise the result is the coupon name, three spaces, 抵, the denomination and
                // 元; a coupon named A with denomination 10 gives "A   抵10元".
                return platCoupon.couponName + "   抵" + platCoupon.denomination + "元";
        } else if (onlySupportActivityPlatCoupon != null && onlySupportActivityPlatCoupon.equals("")) {
            // Reached only when there is no coupon and the activity string is empty; in that case
            // firstOrder is not consulted.
            return "不使用优惠券";
        } else {           //没有可用的平台优惠券
            // With no coupon and a null or non-empty activity string, a non-null firstOrder yields
            // the not-met text followed by its value.
            if (firstOrder != null)    //首单立减但未满足条件
                return "未满足首单立减 "+firstOrder;
            return "不使用优惠券";
        }
    }

    //是否存在可用的平台优惠券
    public boolean isHavePlatCoupon() {
        // A non-empty activity string alone makes this true; an empty string falls through to the
        // same checks as null.
        if (onlySupportActivityPlatCoupon != null && !onlySupportActivityPlatCoupon.equals("")) {   //包含活动平台优惠券
            return true;
        } else {
            // Otherwise either a firstOrder value or a platCoupon is enough, so a first-order
            // offer that getPlatCouponStr reports as not met still counts here.
            if (firstOrder != null || platCoupon != null)                           //存在首单立减或可用的平台优惠券
                return true;
            return false;
        }
    }

    /**
     * One confirmed line item: ids, type, title, image, price and quantity as strings, a
     * description, the parent item's title and id, promotion name and id, and activity tags.
     */
    public static class CommercialDetailConfirmItem extends BaseViewModel {

        private int itemId;
        private int pItemId;
        private int itemType;
        private String itemTitle;
        private String itemImg;
        private String price;
        private String number;
        private String itemDesc;
        public String pItemTitle;

        private String promotionName;
        private int promotionId;

        public ArrayList<String> activityTagList;       //限购标志

        public String getpItemTitle() {
            return pItemTitle;
        }

        public void setpItemTitle(String pItemTitle) {
            this.pItemTitle = pItemTitle;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        /**
         * 限购标识是否显示
         */
        public int limitBuyVisible() {
            // Returns Android's View constants so the result can set a view's visibility directly;
            // a null list, or one without that tag, hides the mark.
            if (activityTagList != null && activityTagList.contains("限时购"))
                return View.VISIBLE;
            return View.GONE;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getpItemId() {
            return pItemId;
        }

        public void setpItemId(int pItemId) {
            this.pItemId = pItemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemImg() {
            return itemImg;
        }

        public void setItemImg(String itemImg) {
            this.itemImg = itemImg;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * A platform coupon's name, remark, whole-number denomination, and a couponUserId that
     * getPlatCouponStr compares with -1.
     */
    public static class PlatCoupon {
        public String remark;
        public String couponName;
        public int denomination;
        public long couponUserId;
    }
}
