// Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central).
// Each request reads the place from the device setting (see BDLocation).
package com.baidu.location.engine;

import com.baidu.location.BDLocation;

public class LocationEngine {

    private static final LocationEngine INSTANCE = new LocationEngine();

    private boolean prepared;
    private BDLocation lastLocation;

    public static LocationEngine getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return true;
    }

    public void prepareRequest() {
        prepared = true;
    }

    public void sendRequest() {
        if (prepared) {
            lastLocation = new BDLocation();
            prepared = false;
        }
    }
}
