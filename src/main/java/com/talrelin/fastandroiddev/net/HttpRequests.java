/*
 * Sends every request through one shared OkHttp client with 15-second connect and read timeouts.
 * send merges the common and per-request parameters into a form body, adds the common headers and
 * enqueues the call asynchronously. answer moves the result to the main thread, where only a 200
 * response with a body counts as success.
 */
package com.talrelin.fastandroiddev.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests built with RequestBuilder as form POSTs and answers on the main thread.
 */
public class HttpRequests {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sends the request; false when it has no url. Its own parameters win over the common ones.
     */
    public static boolean send(RequestBuilder builder, final ResponseCallback callback) {
        // Nothing is sent and the callback is never called.
        if (builder == null || builder.url == null) return false;
        final String url = builder.url;
        // Common parameters go in first and the request's own overwrite them by key: common
        // token=a with own token=b sends token=b.
        Map<String, Object> params = new LinkedHashMap<>(RequestBuilder.commonParams);
        params.putAll(builder.params);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Null values are left out; the rest become text through String.valueOf, so Integer 5
            // is sent as "5".
            if (param.getValue() != null) form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request.Builder request = new Request.Builder().url(url).tag(builder.tag).post(form.build());
        for (Map.Entry<String, String> header : RequestBuilder.commonHeaders.entrySet()) {
            // header() replaces any earlier value under the same name.
            request.header(header.getKey(), header.getValue());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -1 stands for no HTTP response at all, such as a timeout, and the exception's
                // text becomes the message.
                answer(callback, -1, null, e.getMessage(), url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full here, on OkHttp's background thread, before anything
                // moves to the main thread.
                String body = response.body() == null ? null : response.body().string();
                answer(callback, response.code(), body, response.message(), url);
            }
        });
        return true;
    }

    private static void answer(final ResponseCallback callback, final int code, final String body,
                               final String message, final String url) {
        // Without a callback the request is still sent, but its answer is dropped.
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Any other status, such as 201 or 404, goes to onFailure even when a body came
                // back.
                if (code == 200 && body != null) callback.onSuccess(body, url);
                else callback.onFailure(code, message, url);
            }
        });
    }
}
