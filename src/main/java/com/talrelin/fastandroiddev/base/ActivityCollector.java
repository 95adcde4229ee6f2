package com.talrelin.fastandroiddev.base;

import android.app.Activity;

import com.talrelin.fastandroiddev3.manager.ActivityRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Closes the app's open activities. Activities that report their lifecycle here are collected from
 * onCreate to onDestroy; the one in front is kept from onResume to onPause.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    private static Activity current;

    public static void clear() {
        ActivityRegistry.finishAll();
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public static void onCreate(Activity activity) {
        activities.add(activity);
    }

    public static void onResume(Activity activity) {
        current = activity;
    }

    public static void onPause(Activity activity) {
        if (current == activity) current = null;
    }

    public static void onDestroy(Activity activity) {
        activities.remove(activity);
        onPause(activity);
    }
}
