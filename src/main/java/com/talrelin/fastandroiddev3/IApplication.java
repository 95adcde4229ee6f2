package com.talrelin.fastandroiddev3;

import android.content.Context;

import top.talrator.ibase.BaseApplication;

/**
 * The running application, for code that has no context of its own.
 */
public class IApplication {

    public static Context getInstance() {
        return BaseApplication.Companion.getAppContext();
    }
}
