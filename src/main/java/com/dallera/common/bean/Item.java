package com.dallera.common.bean;

import android.databinding.BaseObservable;
import android.view.View;

/**
 * One goods line of an order.
 */
public class Item extends BaseObservable {
    public String orderId;
    public String orderItemId;
    public String itemId;
    public String pItemId;
    public String itemTitle;
    public String pItemTitle;
    public String itemImg;
    public String price;
    public String number;
    public String introduction;
    /** 1: after-sale service may be asked for this line. */
    public int afterSale;
    public String workOrderStateName;
    /** 1: bought in a flash sale. */
    public int flashSale;
    /** Order-level values that the old order detail sends on each line. */
    public String remark;
    public String shipping;
    public String actual;
    public String discount;

    public String getOrderID() {
        return orderId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getpItemTitle() {
        return pItemTitle;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getNumber() {
        return number;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getAfterSale() {
        return afterSale;
    }

    public String getWorkOrderStateName() {
        return workOrderStateName;
    }

    public String getTextPrice() {
        return "￥" + price;
    }

    public String getTextNumber() {
        return "x" + number;
    }

    /** The limited-buy tag shows only on flash-sale lines. */
    public int limitBuyVisible() {
        return flashSale == 1 ? View.VISIBLE : View.GONE;
    }
}
