/*
 * Holds one delivery address for data binding and for passing between screens as a Serializable.
 * Only the setters for shown text (consignee, phone, street, and the province, city and region
 * names) call notifyChange. The id setters and setIsdefault store their value without notifying.
 */
package com.dallera.common.bean;

import android.databinding.BaseObservable;

/**
 * A delivery address of the user. Observable: a bound view follows each change of the shown parts.
 */
public class Address extends BaseObservable implements java.io.Serializable {
    /**
     * addressId and countryId have getters but no setters in this class.
     */
    private long addressId;
    private String consignee;
    private String phone;
    private String address;
    private int countryId;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int regionId;
    private String regionName;
    /** 1: the user's default address. */
    private int isdefault;

    /** Province, city, region and street, written one after another. */
    public String getFullAddress() {
        // Joins the parts with no separator, and each null part counts as "". For example,
        // province "P", a null city, region "R" and street "S" give "PRS".
        return nonNull(provinceName) + nonNull(cityName) + nonNull(regionName) + nonNull(address);
    }

    /**
     * Keeps a missing part from appearing as the text "null" in the joined address.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public long getAddressId() {
        return addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
        // notifyChange signals every property of the object, not just the consignee, so all bound
        // expressions on this address are re-read.
        notifyChange();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyChange();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange();
    }

    public int getCountryId() {
        return countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    /**
     * Unlike setProvinceName, this does not notify, so a change to the id alone does not refresh a
     * bound view.
     */
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        notifyChange();
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        notifyChange();
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
        notifyChange();
    }

    public int getIsdefault() {
        return isdefault;
    }

    /**
     * This setter does not notify either, so a view bound to the default flag will not refresh
     * until another setter calls notifyChange.
     */
    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
