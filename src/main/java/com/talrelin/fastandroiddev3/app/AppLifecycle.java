/*
 * Kills the current process outright, so no remaining activity callbacks run.
 */
package com.talrelin.fastandroiddev3.app;

/**
 * Ends the app.
 */
public class AppLifecycle {

    public static void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
