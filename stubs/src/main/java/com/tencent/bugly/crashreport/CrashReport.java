// Stand-in for Tencent Bugly's CrashReport: the served AAR (com.tencent.bugly:crashreport) uploads
// to Bugly's own servers and loads native libraries, so here reports only go to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void postCatchedException(Throwable e) {
        Log.w("CrashReport", "caught exception", e);
    }
}
