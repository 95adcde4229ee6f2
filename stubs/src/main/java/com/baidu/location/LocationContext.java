// Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central).
package com.baidu.location;

import android.content.Context;

public class LocationContext {

    public static boolean serviceEnabled;

    private static Context serviceContext;

    public static Context getServiceContext() {
        return serviceContext;
    }
}
