package com.talrelin.fastandroiddev3.contentprovider;

import android.content.Context;
import android.content.SharedPreferences;

import top.talrator.ibase.BaseApplication;

/**
 * Text values kept per user: each user id has its own store.
 */
public class ContentStore {

    private static SharedPreferences store(String userId) {
        return BaseApplication.Companion.getAppContext().getSharedPreferences("content_store_" + userId, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the value as text (null removes the key).
     */
    public static void put(String key, Object value, String userId) {
        if (value == null) remove(key, userId);
        else store(userId).edit().putString(key, String.valueOf(value)).apply();
    }

    public static String get(String key, String userId) {
        return store(userId).getString(key, null);
    }

    public static void remove(String key, String userId) {
        store(userId).edit().remove(key).apply();
    }
}
