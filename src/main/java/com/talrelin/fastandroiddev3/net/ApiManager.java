package com.talrelin.fastandroiddev3.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import top.talrator.cache.HttpManager;

/**
 * Retrofit services and requests for the Java screens. It hands everything to HttpManager, so one
 * client, base url, set of common headers and parameters serves the whole app.
 */
public class ApiManager {

    public static <T> T create(Class<T> service) {
        return HttpManager.INSTANCE.createService(service);
    }

    /**
     * Sends the call; the callback (may be null) hears the answer on the main thread. False when
     * there is no call.
     */
    public static <T> boolean enqueue(final Callback<T> callback, Call<T> call) {
        return HttpManager.INSTANCE.sendRequest(callback == null ? null : new HttpManager.HttpCallback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable error) {
                callback.onFailure(call, error);
            }
        }, call, null);
    }

    /**
     * A header sent with every request.
     */
    public static void putHeader(String key, String value) {
        HttpManager.INSTANCE.putCommonHeader(key, value);
    }

    /**
     * A parameter sent with every request: in the query, or in the form of a form POST.
     */
    public static void putParam(String key, String value) {
        HttpManager.INSTANCE.putCommonParam(key, value);
    }
}
