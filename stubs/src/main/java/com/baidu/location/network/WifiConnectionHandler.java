// Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central).
package com.baidu.location.network;

public class WifiConnectionHandler {

    private static final WifiConnectionHandler INSTANCE = new WifiConnectionHandler();

    private long lastConnected;

    public static WifiConnectionHandler getInstance() {
        return INSTANCE;
    }

    public void onConnected() {
        lastConnected = System.currentTimeMillis();
    }
}
