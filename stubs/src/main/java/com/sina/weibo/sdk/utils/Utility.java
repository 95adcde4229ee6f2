// Stand-in for the Sina Weibo SDK 4.x share API (the served io.github.sinaweibosdk:core 11.x lacks it).
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
