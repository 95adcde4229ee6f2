package com.talrelin.fastandroiddev.core;

/**
 * The start-up setting the splash screen hands to the framework.
 */
public class StartupConfig {

    private static String config;

    public static void init(String config) {
        StartupConfig.config = config;
    }
}
