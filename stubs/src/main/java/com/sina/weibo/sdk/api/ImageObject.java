// Stand-in for the Sina Weibo SDK 4.x share API (the served io.github.sinaweibosdk:core 11.x lacks it).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = toBytes(bitmap);
    }
}
