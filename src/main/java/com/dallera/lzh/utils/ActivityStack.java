/*
 * Tracks live activities by weak reference in a static, insertion-ordered map so that groups of
 * them can be finished at once. register stores each activity under its class name plus the
 * current time in milliseconds. Each finish method matches entries by whether the key starts with
 * a class name, finishes the live ones, then drops them from the map. Entries whose activity has
 * already been collected are skipped and left in place. The map is shared static state with no
 * synchronization.
 */
package com.dallera.lzh.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

public class ActivityStack {

    /**
     * The LinkedHashMap keeps registration order, which finishLatest relies on to find the newest
     * entries.
     */
    private static LinkedHashMap<String, WeakReference<Activity>> activityRefs = new LinkedHashMap<>();

    public static void register(Class clazz, Activity activity) {
        // The timestamp suffix lets several instances of one class coexist. Two registrations of
        // the same class in the same millisecond get one key, and the second replaces the first.
        String key = clazz.getName() + System.currentTimeMillis();
        activityRefs.put(key, new WeakReference<>(activity));
    }

    public static void finishAll() {

        if (activityRefs == null) return;

        Iterator<WeakReference<Activity>> iterator = activityRefs.values().iterator();

        while (iterator.hasNext()) {

            WeakReference<Activity> activityRef = iterator.next();
            if (activityRef == null || activityRef.get() == null) continue;
            activityRef.get().finish();
        }

        // Clears every entry, including those whose activity was already collected and skipped
        // above.
        activityRefs.clear();
    }

    public static void finishExcept(Class clazz) {

        if (activityRefs == null) return;
        // Matches are gathered here and removed after the loop, because removing from activityRefs
        // while iterating its entry set would throw ConcurrentModificationException.
        Map<String, WeakReference<Activity>> removed = new HashMap<>();

        for (Map.Entry<String, WeakReference<Activity>> entry : activityRefs.entrySet()) {

            if (entry == null || entry.getValue() == null || entry.getValue().get() == null)
                continue;

            if (!entry.getKey().startsWith(clazz.getName())) {
                removed.put(entry.getKey(), entry.getValue());
                entry.getValue().get().finish();
            }
        }

        for (Map.Entry<String, WeakReference<Activity>> entry : removed.entrySet()) {
            activityRefs.remove(entry.getKey());
        }

    }


    /**
     * 结束指定类名最新的activity
     *
     * @param clazz the activity class
     * @param count the number of activities to finish
     */
    public static void finishLatest(Class clazz, int count) {

        if (activityRefs == null) return;
        Map<String, WeakReference<Activity>> removed = new HashMap<>();

        // Copies the entries to a list and starts the iterator at the end, so entries are visited
        // newest first. For example, with three registrations of A and count 2, the two newest are
        // finished and the oldest stays.
        ListIterator iterator = new ArrayList<>(activityRefs.entrySet())
                .listIterator(activityRefs.size());
        while (iterator.hasPrevious()) {
            Map.Entry<String, WeakReference<Activity>> entry =
                    (Map.Entry<String, WeakReference<Activity>>) iterator.previous();

            // A count of zero or less finishes nothing.
            if (count < 1) break;

            if (entry == null || entry.getValue() == null || entry.getValue().get() == null)
                continue;

            if (entry.getKey().startsWith(clazz.getName())) {
                removed.put(entry.getKey(), entry.getValue());
                entry.getValue().get().finish();
                --count;
            }
        }

        for (Map.Entry<String, WeakReference<Activity>> entry : removed.entrySet()) {
            activityRefs.remove(entry.getKey());
        }
    }

    public static void finishByClass(Class clazz) {

        if (activityRefs == null) return;
        Map<String, WeakReference<Activity>> removed = new HashMap<>();

        for (Map.Entry<String, WeakReference<Activity>> entry : activityRefs.entrySet()) {

            if (entry == null || entry.getValue() == null || entry.getValue().get() == null)
                continue;

            if (entry.getKey().startsWith(clazz.getName())) {
                removed.put(entry.getKey(), entry.getValue());
                entry.getValue().get().finish();
            }
        }

        for (Map.Entry<String, WeakReference<Activity>> entry : removed.entrySet()) {
            activityRefs.remove(entry.getKey());
        }
    }
}
