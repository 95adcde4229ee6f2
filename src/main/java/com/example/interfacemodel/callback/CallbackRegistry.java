/*
 * Process-wide static holder shared by the messaging modules for the application context, the
 * listener callbacks, and user and configuration values. Every field is public, static and
 * unsynchronized, so a setter and a direct field write do the same thing and the last write wins.
 */
package com.example.interfacemodel.callback;

import android.content.Context;

/**
 * 全局上下文、回调与配置
 */

public class CallbackRegistry {
    /**
     * Must be set before MessagePreferences.getPreferences or the face-text conversions run,
     * because both return null while it is null.
     */
    public static Context appContext;
    public static MessageCallback messageListener;
    public static KefuStateListener kefuListener;
    public static ActionCallback actionListener;
    public static ConnectionStateListener connectionListener;
    public static String nickName;
    public static String appKey;
    public static String avatarUrl;
    public static String phone;
    public static String chatPassword;
    public static boolean notifyEnabled;
    public static boolean debugMode;
    public static boolean kefuEnabled;

    public static boolean loggedIn;
    public static String currentUser;


    /**
     * Stores the reference as given, so passing null clears it.
     */
    public static void setAppContext(Context context) {
        CallbackRegistry.appContext = context;
    }
    public static void setMessageListener(MessageCallback messageListener){
        CallbackRegistry.messageListener = messageListener;
    }
    public static void setKefuListener(KefuStateListener kefuListener){
        CallbackRegistry.kefuListener = kefuListener;
    }
    public static void setActionListener(ActionCallback actionListener){
        CallbackRegistry.actionListener = actionListener;
    }
    public static void setConnectionListener(ConnectionStateListener connectionListener) {
        CallbackRegistry.connectionListener = connectionListener;
    }
}
