// Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central).
package com.baidu.location.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.baidu.location.LocationContext;

public class CellInfoProvider {

    private static final CellInfoProvider INSTANCE = new CellInfoProvider();

    public static CellInfoProvider getInstance() {
        return INSTANCE;
    }

    /** The phone's data network type (TelephonyManager.NETWORK_TYPE_*), 0 when unknown. */
    public int getNetworkType() {
        Context context = LocationContext.getServiceContext();
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm == null ? 0 : tm.getNetworkType();
        } catch (SecurityException e) {
            return 0;
        }
    }
}
