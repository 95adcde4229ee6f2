// Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central).
package com.baidu.location.config;

public class LocationConstants {
    public static final long NETWORK_CHECK_INTERVAL = 60 * 1000L;
}
