package com.talrelin.fastandroiddev3.event;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Messages (numbers) left for an activity class to find when it comes back to the front.
 */
public class ActivityMessenger {

    private static final Map<Class<?>, Set<Integer>> messages = new HashMap<>();

    public static void post(Class<?> activityClass, int message) {
        Set<Integer> box = messages.get(activityClass);
        if (box == null) messages.put(activityClass, box = new HashSet<>());
        box.add(message);
    }

    public static void remove(Class<?> activityClass, int message) {
        Set<Integer> box = messages.get(activityClass);
        if (box != null) box.remove(message);
    }
}
