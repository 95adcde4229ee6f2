/*
 * Models a brand and lets it travel between Android components as a Parcel. The display getters
 * reshape raw fields: getBrandName trims long names, getFormatSince builds a founding-year
 * caption, and isVisible and isUnion turn int codes into booleans. writeToParcel and the Parcel
 * constructor share one field order. level is not parcelled, so a Brand rebuilt from a Parcel has
 * level 0 and isVisible returns false.
 */
package com.dallera.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class Brand extends BaseViewModel implements Parcelable {

    public int level;

    /**
     * True only when level is exactly 1; the default 0 or any other value gives false.
     */
    public boolean isVisible(){
        return level == 1;
    }

    public long getBrandId() {
        return brandId;
    }

    public long brandId;

    public String brandName;

    public String getBrandName() {
        // Null becomes an empty string, so callers can bind the result without a null check.
        if (brandName == null){
            return "";
        }
        // Names longer than 15 chars keep their first 15 and gain "···"; for example, a 20-char
        // name returns 18 chars in all.
        if (brandName.length() > 15){
            return brandName.substring(0,15)+"···";
        }
        return brandName;
    }

    public int since;

    public int getSince() {
        return since;
    }

    public String brandLogoImg;

    public String getBrandLogoImg() {
        return brandLogoImg;
    }

    public String bigLogoImg;

    public String getBigLogoImg() {
        return bigLogoImg;
    }

    private String brandDesc;

    public String getBrandDesc() {
        return brandDesc;
    }

    private String[] brandBannerImg;

    public String[] getBrandBannerImg() {
        return brandBannerImg;
    }

    private int collect; // 当前品牌收藏数量

    public int getCollect() {
        return collect;
    }

    private int comment; // 当前品牌评论数量

    public int getComment() {
        return comment;
    }

    private int cityId; // 城市Id

    public int getCityId() {
        return cityId;
    }

    private int provinceId; // 省级Id

    public int getProvinceId() {
        return provinceId;
    }

    private int operationType; // 品牌级别(1.品牌招商，2.店铺入驻，3.产品下架，4.运营授权，5.金融合作) Int

    public int getOperationType() {
        return operationType;
    }

    /**
     * Takes an int and widens it into the long field, so this setter cannot set an id outside the
     * int range.
     */
    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSince(int since) {
        this.since = since;
    }

    public void setBrandLogoImg(String brandLogoImg) {
        this.brandLogoImg = brandLogoImg;
    }

    public void setBigLogoImg(String bigLogoImg) {
        this.bigLogoImg = bigLogoImg;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public void setBrandBannerImg(String[] brandBannerImg) {
        this.brandBannerImg = brandBannerImg;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String brandTitle;

    public String getBrandTitle() {
        return brandTitle;
    }

    private int isUnion; // 是否是联盟(0未联盟 1联盟) Int

    /**
     * Only the value 1 counts as a union member; 0 or any other value returns false.
     */
    public boolean isUnion() {
        return isUnion == 1;
    }

    public void setIsUnion(int isUnion) {
        this.isUnion = isUnion;
    }

    public void setBrandTitle(String brandTitle) {
        this.brandTitle = brandTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format, and the Parcel constructor must read exactly the same
        // one; level is left out.
        dest.writeLong(this.brandId);
        dest.writeString(this.brandName);
        dest.writeInt(this.since);
        dest.writeString(this.brandLogoImg);
        dest.writeString(this.bigLogoImg);
        dest.writeString(this.brandTitle);
        dest.writeString(this.brandDesc);
        // Writes the array with its length, so createStringArray can restore it, including a null
        // array.
        dest.writeStringArray(this.brandBannerImg);
        dest.writeInt(this.collect);
        dest.writeInt(this.comment);
        dest.writeInt(this.cityId);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.operationType);
        dest.writeInt(this.isUnion);
    }

    /**
     * For example, since 1998 gives "始于1998年", while an unset since of 0 gives "始于0年".
     */
    public String getFormatSince() {
        return "始于" + since + "年";
    }

    public Brand() {
    }

    /**
     * Reads the fields in writeToParcel's order; level keeps its default of 0.
     */
    protected Brand(Parcel in) {
        this.brandId = in.readLong();
        this.brandName = in.readString();
        this.since = in.readInt();
        this.brandLogoImg = in.readString();
        this.bigLogoImg = in.readString();
        this.brandTitle = in.readString();
        this.brandDesc = in.readString();
        this.brandBannerImg = in.createStringArray();
        this.collect = in.readInt();
        this.comment = in.readInt();
        this.cityId = in.readInt();
        this.provinceId = in.readInt();
        this.operationType = in.readInt();
        this.isUnion = in.readInt();
    }

    /**
     * Used by Intents and Bundles to rebuild a Brand from a Parcel.
     */
    public static final Parcelable.Creator<Brand> CREATOR = new Parcelable.Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };
}
