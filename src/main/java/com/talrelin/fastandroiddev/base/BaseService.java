package com.talrelin.fastandroiddev.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's started services: a named, unbound service that does its work from onCreate
 * and stops itself.
 */
public abstract class BaseService extends Service {

    protected final String name;

    public BaseService(String name) {
        this.name = name;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
