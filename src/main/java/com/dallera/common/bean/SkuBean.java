/*
 * One purchasable SKU of a commodity, with prices and commission kept as strings, a selection
 * flag, and purchase caps.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class SkuBean extends BaseViewModel {
    public String skuId;
    public String commodityId;
    public String imgUrl;
    public String combinaName;
    public String text;
    public String price;
    public String originPrice;
    /**
     * 单个佣金
     */
    public String commission;
    /**
     * 单个vip佣金
     */
    public String vipCommission;
    /**
     * PV
     */
    public String zzhPv;
    public boolean selected;
    /**
     * 最大的数量
     */
    public int maxNum = Integer.MAX_VALUE;
    /**
     *最大的限时抢购数量
     */
    public int maxLimitBuyNum =Integer.MAX_VALUE;
    /**
     * 是否秒杀商品
     */
    public boolean isLimitTimeBuy = false;

    /**
     * Returns true when the requested quantity exceeds maxNum. With maxNum 5, a value of 6 gives
     * true and 5 gives false. With the default cap this is always false.
     */
    public boolean hasNoMuchGoods(int value){
        return value > maxNum;
    }
}
