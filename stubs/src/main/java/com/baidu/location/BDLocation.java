// Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central).
// A device stand-in: the place it reports comes from the system property "bdlocation.city"
// (empty when it is not set).
package com.baidu.location;

public class BDLocation {

    private final String city;

    public BDLocation() {
        city = System.getProperty("bdlocation.city", "");
    }

    public String getCity() {
        return city;
    }
}
