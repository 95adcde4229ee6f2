package com.talrelin.fastandroiddev3.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadUtils {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public interface Callback<T> {
        void onResult(T result);
    }

    public interface OnFinishListener {
        <T> void onFinish(T result);
    }
}
