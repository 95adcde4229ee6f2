// Stand-in for the page analytics SDK com.analytics.sdk (not served by Maven Central). Nothing is
// reported: it only remembers the page that is in front.
package com.analytics.sdk;

import android.app.Activity;

public class ActivityAnalytics {

    private static String currentPage;

    public static void onResume(Activity activity) {
        currentPage = activity == null ? null : activity.getClass().getName();
    }

    public static void onPause(Activity activity) {
        currentPage = null;
    }
}
