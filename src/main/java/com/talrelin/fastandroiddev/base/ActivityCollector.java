package com.talrelin.fastandroiddev.base;

import com.talrelin.fastandroiddev3.manager.ActivityRegistry;

/**
 * Closes the app's open activities.
 */
public class ActivityCollector {

    public static void clear() {
        ActivityRegistry.finishAll();
    }
}
