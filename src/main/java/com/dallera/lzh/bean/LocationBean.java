package com.dallera.lzh.bean;

import com.talrelin.fastandroiddev3.a.b.j;

public class LocationBean {
    public String address;
    public String fullAddress;
    public double latitude, longitude;

    /**
     * Coordinates of exactly 0 count as missing, so such a point fails.
     */
    public boolean isDataRight() {
        return !j.a(address) && !j.a(fullAddress) &&
                latitude != 0 && longitude != 0;
    }
}
