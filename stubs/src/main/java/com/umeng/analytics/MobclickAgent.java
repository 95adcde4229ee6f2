// Stand-in for the Umeng analytics SDK's MobclickAgent (the served com.umeng.umsdk:common 9.x has
// no UMAnalyticsConfig / startWithConfigure). Analytics are not sent anywhere: it keeps the config.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static UMAnalyticsConfig config;
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void startWithConfigure(UMAnalyticsConfig analyticsConfig) {
        config = analyticsConfig;
    }

    public static class UMAnalyticsConfig {
        public Context mContext;
        public String mAppkey;
        public String mChannelId;
        public boolean mIsCrashEnable = true;

        public UMAnalyticsConfig(Context context, String appkey, String channelId) {
            mContext = context;
            mAppkey = appkey;
            mChannelId = channelId;
        }
    }
}
