// Stand-in for the Sina Weibo SDK 4.x share API (the served io.github.sinaweibosdk:core 11.x lacks it).
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
