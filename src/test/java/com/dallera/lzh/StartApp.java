package com.dallera.lzh;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallera.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the application in its host (Robolectric) and the launcher
 * activity that the manifest names, follows the activities it starts to the main screen, and prints
 * what it reaches. The backend replacement starts first, on 127.0.0.1, and the app's host setting
 * points at it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("Backend replacement: " + Backend.startForApp());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        System.out.println("Launcher activity: " + launcher);
        Activity activity = start(Class.forName(launcher), launch);
        Activity reached = activity;
        // Follows what each screen starts, the splash's countdown included, up to the main screen.
        for (int step = 0; step < 5; step++) {
            Intent next = nextStarted(activity);
            if (next == null) break;
            // Robolectric hands the latest start first: the one started first (main, under login) comes last.
            for (Intent more; (more = shadowOf(activity).getNextStartedActivity()) != null; next = more) {
                System.out.println("Started: " + next.getComponent().getClassName());
            }
            System.out.println("Started: " + next.getComponent().getClassName());
            if (reached == activity) {
                reached = start(Class.forName(next.getComponent().getClassName()), next);
            }
        }
        System.out.println("Reached: " + reached.getClass().getName());
        System.out.println("Visible texts: " + texts(reached.getWindow().getDecorView(), new StringBuilder()));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> cls, Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
    }

    /** Runs the main looper, letting background tasks finish and delays pass, until a start. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
