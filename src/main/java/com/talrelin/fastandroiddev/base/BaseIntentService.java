package com.talrelin.fastandroiddev.base;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's background services: an IntentService whose subclasses may start their own
 * work in onCreate and stop themselves when it is done.
 */
public abstract class BaseIntentService extends IntentService {

    public Context context;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
