package com.talrelin.fastandroiddev3.common.utils;

/**
 * The framework's on/off switch, set once at start-up.
 */
public class AppSwitch {

    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        AppSwitch.enabled = enabled;
    }
}
