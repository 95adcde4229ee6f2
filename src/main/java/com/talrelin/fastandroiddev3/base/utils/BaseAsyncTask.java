package com.talrelin.fastandroiddev3.base.utils;

import android.os.AsyncTask;

/**
 * The framework's background task: the work runs in runTask (or an overridden doInBackground) on a
 * worker thread, onPostExecute on the main thread. Its parameters are Integers.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @Override
    protected Result doInBackground(Params... params) {
        return runTask((Integer[]) params);
    }

    protected Result runTask(Integer... params) {
        return null;
    }

    /** Runs the task without parameters. */
    public AsyncTask<Params, Progress, Result> start() {
        return execute((Params[]) new Integer[0]);
    }
}
