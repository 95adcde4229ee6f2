/*
 * Serializable holder of four values set by its only constructor, itemId, number, pItemId and
 * flashSale, with no accessors here.
 */
package com.dallera.lzh.bean;

import java.io.Serializable;

public class CommodityOrderCheckMessage implements Serializable {

    long itemId;
    int number;//数量
    long pItemId;
    int flashSale;//是否闪购

    public CommodityOrderCheckMessage(long itemId, int number, long pItemId, int flashSale) {
        this.itemId = itemId;
        this.number = number;
        this.pItemId = pItemId;
        this.flashSale = flashSale;
    }
}
