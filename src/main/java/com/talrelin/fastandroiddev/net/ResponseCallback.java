package com.talrelin.fastandroiddev.net;

/**
 * Answer of an old-style request: the response body, or the HTTP status with the error text.
 */
public abstract class ResponseCallback {

    public abstract void onSuccess(String body, String url);

    public void onFailure(int code, String message, String url) {
    }
}
