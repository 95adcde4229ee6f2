/*
 * Builds an explicit intent for the class, adds any extras and starts it from the given context.
 */
package com.talrelin.fastandroiddev3.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity, with extras when given.
 */
public class ActivityLauncher {

    public static void start(Context context, Class<?> activityClass) {
        start(context, activityClass, null);
    }

    public static void start(Context context, Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(context, activityClass);
        if (extras != null) intent.putExtras(extras);
        // A context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
