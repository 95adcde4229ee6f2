package com.talrelin.fastandroiddev3.base.lifecycle;

import android.app.Activity;

/**
 * Hears the activities of the app come and go, once registered with LifecycleRegistry.
 */
public interface LifecycleCallbacks {

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    /**
     * For those that only care about activities coming to and leaving the front.
     */
    abstract class Listener implements LifecycleCallbacks {

        public void onResumed(Activity activity) {
        }

        public void onPaused(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            onResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            onPaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
