/*
 * Holds a discounted item's display fields, with getters and setters for some of them, and
 * declares itself Parcelable through describeContents, writeToParcel and a CREATOR. Its public
 * constructor sets only commodityBanner, so every other field keeps its Java default (null or 0)
 * until assigned. isVisibleLzhSelf and isBusinessesGet test the pair of ints source and from.
 */
package com.dallera.lzh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class FavorableGoodsBean extends BaseViewModel implements Parcelable {
    public long commodityId;
    public String commodityBanner;
    public String commodityName;
    public String commoditySubName;
    public String commodityDesc;
    public float price;
    public String collect;
    public int from;
    public int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Only the banner is set here; price stays 0.0f, and from and source stay 0, so both checks
     * below return false until those fields are assigned.
     */
    public FavorableGoodsBean(String commodityBanner) {
        this.commodityBanner = commodityBanner;
    }

    public String getCommoditySubName() {
        return commoditySubName;
    }

    public void setCommoditySubName(String commoditySubName) {
        this.commoditySubName = commoditySubName;
    }

    public String getCommodityDesc() {
        return commodityDesc;
    }

    public void setCommodityDesc(String commodityDesc) {
        this.commodityDesc = commodityDesc;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    protected FavorableGoodsBean(Parcel in) {
    }

    /**
     * True only when source and from are both 1; isBusinessesGet differs only by requiring from to
     * be 2, so at most one of the two is true at a time.
     */
    public boolean isVisibleLzhSelf() {
        return source == 1 && from == 1;
    }

    public boolean isBusinessesGet() {
        return source == 1 && from == 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<FavorableGoodsBean> CREATOR = new Creator<FavorableGoodsBean>() {
        @Override
        public FavorableGoodsBean createFromParcel(Parcel in) {
            return new FavorableGoodsBean(in);
        }

        @Override
        public FavorableGoodsBean[] newArray(int size) {
            return new FavorableGoodsBean[size];
        }
    };

}
