// Stand-in for the JPush Android SDK's BasicPushNotificationBuilder (not served by Maven Central).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
