/*
 * Forwards each activity resume and pause event to one static ActivityStatsCallback, created when
 * the class initializes, so every dispatcher instance reports through the same delegate.
 */
package com.dallera.lzh.lifecycle;

import android.app.Activity;

import com.talrelin.fastandroiddev3.base.lifecycle.LifecycleCallbacks;

public class ActivityCallbackDispatcher extends LifecycleCallbacks.Listener {

    private static ActivityStatsCallback delegate = new ActivityStatsCallback();

    @Override
    public void onResumed(Activity activity) {
        delegate.onResumed(activity);
    }

    @Override
    public void onPaused(Activity activity) {
        delegate.onPaused(activity);
    }
}
