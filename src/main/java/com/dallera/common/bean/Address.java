package com.dallera.common.bean;

import android.databinding.BaseObservable;

/**
 * A delivery address: consignee, phone and the place, from province down to the street. Observable,
 * so a bound view follows each change.
 */
public class Address extends BaseObservable {
    private String consignee;
    private String phone;
    private String provinceName;
    private String cityName;
    private String regionName;
    private String address;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
        notifyChange();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyChange();
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        notifyChange();
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        notifyChange();
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
        notifyChange();
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange();
    }

    /** Province, city, region and street, in that order; a part not set is left out. */
    public String getFullAddress() {
        StringBuilder full = new StringBuilder();
        for (String part : new String[] {provinceName, cityName, regionName, address}) {
            if (part != null) {
                full.append(part);
            }
        }
        return full.toString();
    }
}
