package com.dallera.lzh;

import android.app.Application;
import android.content.Intent;

import com.dallera.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the application in its host (Robolectric) and the launcher
 * activity that the manifest names, and prints what it reaches. The backend replacement starts first,
 * on 127.0.0.1, and the app's host setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("Backend replacement: " + Backend.startForApp());
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        System.out.println("Launcher activity: " + launcher);
        try {
            Class.forName(launcher);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher activity is not in the build yet.");
        }
    }
}
