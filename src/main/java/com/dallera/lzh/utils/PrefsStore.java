/*
 * Hands out one preferences wrapper per name, cached in a static map so repeated lookups share an
 * instance. The name "_common" maps to the app's default SharedPreferences, and any other name
 * maps to a private file of that name. The accessors read directly and write through apply, which
 * updates memory at once and writes to disk in the background.
 */
package com.dallera.lzh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.lzh.AppApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 文 件 名: PrefsStore
 */
public final class PrefsStore {
    /**
     * Keyed by preference name, and accessed only inside the synchronized getNamed.
     */
    private static Map<String, PrefsStore> instances = new HashMap<String, PrefsStore>();

    public final SharedPreferences preferences;

    private PrefsStore(Context context, String name) {
        if (name.equals("_common")) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public static PrefsStore getDefault() {
        return getDefaultFor(AppApplication.getInstance());
    }

    public static PrefsStore getDefaultFor(Context context) {
        return getNamed(context, "_common");
    }

    public static synchronized PrefsStore getNamed(Context context, String name) {

        // Names failing StringUtils.isEmpty are rejected before any lookup or caching.
        if (StringUtils.isEmpty(name)) throw new IllegalArgumentException("name is null.");

        PrefsStore preferenceStore = null;
        if (instances.containsKey(name)) {
            preferenceStore = instances.get(name);
        }

        if (preferenceStore == null) {
            // Created with the application context; only the resulting SharedPreferences is kept.
            preferenceStore = new PrefsStore(context.getApplicationContext(), name);
            instances.put(name, preferenceStore);
        }
        return preferenceStore;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Removes every key in this store's file, including keys written by any other code using the
     * same file.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

}
