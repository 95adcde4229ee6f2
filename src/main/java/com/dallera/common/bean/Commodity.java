/*
 * Holds one product's listing data and derives display values from it. The price and count getters
 * turn numbers into text, and the source and from codes decide the self-run and merchant checks.
 * limitBuyVisible maps the tag list to a View visibility, so a layout can bind it directly.
 */
package com.dallera.common.bean;

import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.io.Serializable;
import java.util.ArrayList;

public class Commodity extends BaseViewModel implements Serializable {

    public int commodityId;
    public String commodityTitle;
    public String commoditySubtitle;
    public String commodityImg;
    public String commodityDesc;
    public float price;
    public String oldPrice;
    public String maxAndMinPrice;
    public int sellCount;
    public String commodityPrice;//展示的文字，有些带单位，有些没有
    public int collect;
    public int comment;
    public int brandId;
    public int categoryId;
    public String categoryName;
    public int city;
    public String thirdId;
    public String thirdUrl;
    public String[] descImgs;
    public String bannerImg;
    public String[] bannerImgs;
    public int enable;// 1 上架 2下架 3 申请中 9 删除
    public int isBackCrowd;
    public int from;   //1: 自营   2: 商家
    public int source; //1: 自营   2: 来自商家

    //标签
    public ArrayList<String> activityTagList;

    public int getCommodityId() {
        return commodityId;
    }

    public String  getCommodityTitle() {
        return commodityTitle;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public String getCommodityDesc() {
        return commodityDesc;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Prefixes the yuan sign and a space to the float's default text; for example, 12.5f gives "¥
     * 12.5" and 10f gives "¥ 10.0".
     */
    public String getPriceS() {
        return "\u00A5 " + price;
    }

    public int getCollect() {
        return collect;
    }

    /**
     * Concatenating with an empty string turns the int into text; for example, 3 gives "3".
     */
    public String getCollectS() {
        return collect+"";
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getThirdId(){
        return thirdId;
    }

    public String[] getDescImgs() {
        return descImgs;
    }

    public String[] getBannerImgs() {
        return bannerImgs;
    }

    //判断当前商品是否为自营
    public boolean isVisibleLzhSelf(){
        // Both codes must be 1; any other combination returns false.
        return source == 1 && from == 1;
    }

    //判断当前商品是否是来源于商家
    public boolean isBusinessesGet() {
        // True only for source 1 together with from 2.
        return source == 1 && from == 2;
    }

    public int limitBuyVisible(){
        // VISIBLE only when the list exists and holds the exact tag "限时购"; a null list or no match
        // gives INVISIBLE, which still keeps the view's space.
        return activityTagList != null && activityTagList.contains("限时购") ? View.VISIBLE : View.INVISIBLE;
    }

    public int getCity() {
        return city;
    }

    //是否自营独有
    public boolean isLzhOnly() {
        // Checks source alone, so it is true whenever isVisibleLzhSelf or isBusinessesGet is true.
        return source == 1;
    }
}
