package com.talrelin.fastandroiddev.base;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's start-up services: an IntentService that keeps its context for subclasses.
 */
public abstract class BaseIntentService extends IntentService {

    protected Context context;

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
