package com.dallera.common.data;

import android.app.Application;

/**
 * Process-wide settings of the common module. The application sets {@link #application} in its
 * onCreate, before the data-access classes are first used.
 */
public class AppConfig {
    public static Application application;
}
