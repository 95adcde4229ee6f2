/*
 * Holds an address pair and coordinates; isDataRight rejects empty strings and any coordinate of
 * exactly 0, so latitude 0.0 fails.
 */
package com.dallera.lzh.bean;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;

public class LocationBean {
    public String address;
    public String fullAddress;
    public double latitude, longitude;

    public boolean isDataRight() {
        return !StringUtils.isEmpty(address) && !StringUtils.isEmpty(fullAddress) &&
                latitude != 0 && longitude != 0;
    }
}
