/*
 * Starts an activity with optional extras and a slide-in transition, retrying once as a new task
 * if the first start throws.
 */
package com.dallera.order.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallera.order.R;

public class ActivityNavigator {

    public static void launchActivity(Activity activity, Class<? extends Activity> clazz, Bundle bundle) {
        // A null activity or class does nothing.
        if (activity != null && clazz != null) {
            Intent intent = new Intent(activity, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }

            try {
                activity.startActivity(intent);
                // The enter animation comes from this module's resources, the exit animation from
                // the fastandroiddev library's.
                activity.overridePendingTransition(R.anim.push_left_in,
                        com.talrelin.fastandroiddev.R.anim.push_left_out);
            } catch (Exception e) {
                // Retries with FLAG_ACTIVITY_NEW_TASK; a second failure is only printed, never
                // rethrown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startWithFallback(activity, intent);
            }

        }
    }

    private static void startWithFallback(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in,
                    com.talrelin.fastandroiddev.R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
