package com.dallera.common.jni;

/**
 * Stands in for the native library that hands out the request signing key. The key is hidden and
 * not written here: getSignKey gives none (null).
 */
public class JniUtils {
    private static final JniUtils instance = new JniUtils();

    public static JniUtils getInstance() {
        return instance;
    }

    public String getSignKey() {
        return null;
    }
}
