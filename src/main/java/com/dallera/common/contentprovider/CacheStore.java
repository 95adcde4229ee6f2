/*
 * Keeps a process-wide string cache in front of the common table. put and remove update the
 * in-memory map and the table on a queued background task, while get reads the map on the caller's
 * thread and falls back to the table on a miss. Every map access holds the CacheStore class lock,
 * and a key mapped to null counts as removed.
 */
package com.dallera.common.contentprovider;

import java.util.ArrayList;
import java.util.HashMap;

import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;

public class CacheStore {

    private static HashMap<String, String> entries = new HashMap<>();

    /**
     * Returns the value of the last row in _id order, which is the most recently inserted one, or
     * null when the key has no row.
     */
    private static String queryLast(String key) {

        ArrayList<String> tmpList = ProviderDataAccess.queryCommon(key);
        if (tmpList != null && !tmpList.isEmpty()) {
            return tmpList.get(tmpList.size() - 1);
        }
        return null;
    }

    @SuppressWarnings("all")
    public static void put(final String key, final Object value) {
        if (value == null) {
            return;
        }
        ThreadUtils.executeInOrder(new Runnable() {
            @Override
            public void run() {
                String tmp = "";
                if (value instanceof String) {
                    tmp = (String) value;
                } else {
                    // Non-string values become text by concatenation onto the empty string, so
                    // Integer 5 is stored as "5"; a null value already returned above, so nothing
                    // is written for it.
                    tmp += value;
                }
                synchronized (CacheStore.class) {
                    entries.put(key, tmp);
                    ProviderDataAccess.putCommon(key, tmp);
                }
            }
        });
    }

    // 如果key=null，则删除所有
    public static void remove(final String key) {
        ThreadUtils.executeInOrder(new Runnable() {

            @Override
            public void run() {

                synchronized (CacheStore.class) {
                    if (key == null) {
                        entries.clear();
                        ProviderDataAccess.clearCommon();
                    } else {
                        // A null entry marks the key removed until the queued table delete lands.
                        entries.put(key, null);
                        ProviderDataAccess.removeCommon(key);
                    }
                }
            }
        });
    }

    @SuppressWarnings("all")
    public static String get(String key) {
        String hit;
        synchronized (CacheStore.class) {
            hit = entries.get(key);
        }
        if (null == hit) {
            synchronized (CacheStore.class) {
                hit = entries.get(key);
                // containsKey tells a removed key, mapped to null, apart from one never loaded;
                // only the latter reads the table, and a value found there is kept in the map.
                if (null == hit && !entries.containsKey(key)) {

                    hit = queryLast(key);
                    if (hit != null) {
                        entries.put(key, hit);
                    }
                }
            }
        }
        return hit;
    }
}
