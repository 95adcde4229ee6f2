package com.dallera.lzh.lifecycle;

import android.app.Activity;

import com.analytics.sdk.ActivityAnalytics;
import com.talrelin.fastandroiddev3.base.lifecycle.LifecycleCallbacks;
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;

/**
 * activity 生命周期回调
 */
public class ActivityStatsCallback extends LifecycleCallbacks.Listener {

    @Override
    public void onResumed(Activity activity) {

        // Both analytics calls go to ThreadUtils.execute instead of running inline. They may run
        // after this callback returns, and their order depends on that executor.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                ActivityAnalytics.onResume(activity);
            }
        });
    }

    @Override
    public void onPaused(Activity activity) {

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                ActivityAnalytics.onPause(activity);
            }
        });
    }
}
