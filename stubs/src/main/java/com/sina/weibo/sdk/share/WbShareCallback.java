// Stand-in for the Sina Weibo SDK 4.x share API (the served io.github.sinaweibosdk:core 11.x lacks it).
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
