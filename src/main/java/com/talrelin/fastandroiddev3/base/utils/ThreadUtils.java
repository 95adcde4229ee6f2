package com.talrelin.fastandroiddev3.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadUtils {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /** One thread: the cache and table writes run in the order they were queued (a put before a later remove). */
    private static final ExecutorService inOrder = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void executeInOrder(Runnable task) {
        inOrder.execute(task);
    }

    public interface Callback<T> {
        void onResult(T result);
    }

    public interface OnFinishListener {
        <T> void onFinish(T result);
    }
}
