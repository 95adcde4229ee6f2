/*
 * Lazily opens one private SharedPreferences file named huanXinMsg from the registry's application
 * context, then returns that same instance on every later call.
 */
package com.example.interfacemodel.callback;

import android.content.SharedPreferences;

/**
 * 消息相关的SharedPreferences，懒加载单例
 */

public class MessagePreferences {
    private static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            synchronized (MessagePreferences.class) {
                // While appContext is null nothing is created and null is returned, so a later
                // call can still succeed once the context is set.
                if ((preferences == null) && (CallbackRegistry.appContext != null))
                    preferences = CallbackRegistry.appContext
                            .getSharedPreferences("huanXinMsg", 0);
            }
        }
        return preferences;
    }
}
