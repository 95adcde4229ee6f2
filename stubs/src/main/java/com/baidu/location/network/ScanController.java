// Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central).
package com.baidu.location.network;

public class ScanController {

    private static final ScanController INSTANCE = new ScanController();

    public static ScanController getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return true;
    }
}
