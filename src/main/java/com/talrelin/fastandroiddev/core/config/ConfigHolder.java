package com.talrelin.fastandroiddev.core.config;

/**
 * Holds the framework's settings for the app.
 */
public class ConfigHolder {

    private static DefaultConfig config;

    public static void set(DefaultConfig config) {
        ConfigHolder.config = config;
    }
}
