package com.talrelin.fastandroiddev3.net;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends Retrofit calls for the Java screens.
 */
public class ApiManager {

    /**
     * Sends the call; the callback hears the answer on the main thread.
     */
    public static <T> void enqueue(final Callback<T> callback, Call<T> call) {
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> call, final Response<T> response) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(call, response);
                    }
                });
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, error);
                    }
                });
            }
        });
    }
}
