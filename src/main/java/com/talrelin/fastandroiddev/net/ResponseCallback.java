package com.talrelin.fastandroiddev.net;

/**
 * Answer of a request sent with HttpRequests, on the main thread: the response body, or the HTTP
 * status (-1 when no answer came) with the error text.
 */
public abstract class ResponseCallback {

    public abstract void onSuccess(String body, String url);

    public void onFailure(int code, String message, String url) {
    }
}
