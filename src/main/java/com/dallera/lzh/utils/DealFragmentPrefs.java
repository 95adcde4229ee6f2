/*
 * Lazily opens the private SharedPreferences file "deal_fragment_data" once, using double-checked
 * locking on MessagePreferences.class, and returns the same instance afterwards.
 */
package com.dallera.lzh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.interfacemodel.callback.MessagePreferences;
import com.dallera.lzh.AppApplication;

public class DealFragmentPrefs {
    public static SharedPreferences prefs;

    /**
     * The application instance must exist before the first call, since the file is opened through
     * it.
     */
    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            synchronized (MessagePreferences.class) {
                if (prefs == null) {
                    prefs = AppApplication.getInstance().getSharedPreferences("deal_fragment_data", Context.MODE_PRIVATE);
                }
            }
        }
        return prefs;
    }
}
