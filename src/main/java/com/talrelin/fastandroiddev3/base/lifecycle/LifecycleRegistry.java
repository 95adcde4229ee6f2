/*
 * Forwards the app-wide activity lifecycle to a LifecycleCallbacks. register wraps it in a
 * framework callback on the Application, which passes on created, started, resumed, paused and
 * stopped events and drops the save-state and destroyed ones.
 */
package com.talrelin.fastandroiddev3.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import top.talrator.ibase.BaseApplication;

/**
 * Hands the app's activity lifecycle to LifecycleCallbacks.
 */
public class LifecycleRegistry {

    public static void register(final LifecycleCallbacks callbacks) {
        // Needs the app context to be set already; the cast holds because an app's application
        // context is its Application.
        Application application = (Application) BaseApplication.Companion.getAppContext().getApplicationContext();
        // Each call registers a new wrapper, so registering the same callbacks twice delivers
        // every event to it twice; nothing here unregisters it.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                callbacks.onActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                callbacks.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                callbacks.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                callbacks.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                callbacks.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
