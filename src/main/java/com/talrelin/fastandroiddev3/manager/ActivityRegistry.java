package com.talrelin.fastandroiddev3.manager;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The open activities that registered themselves, by tag.
 */
public class ActivityRegistry {

    static final Map<String, Activity> activities = new LinkedHashMap<>();

    public static void add(String tag, Activity activity) {
        activities.put(tag, activity);
    }

    public static void remove(String tag) {
        activities.remove(tag);
    }

    /**
     * Finishes every registered activity and forgets them.
     */
    public static void finishAll() {
        for (Activity activity : activities.values()) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
