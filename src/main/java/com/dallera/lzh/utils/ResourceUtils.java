/*
 * Looks up strings, colors and drawables by resource id through the application instance's
 * Resources, so callers need no Context; the color and drawable lookups use the deprecated calls
 * that take no theme.
 */
package com.dallera.lzh.utils;

import android.graphics.drawable.Drawable;

import com.dallera.lzh.AppApplication;

public class ResourceUtils {
    public static String getString2(int id) {
        return AppApplication.getInstance().getResources().getString(id);
    }

    public static int getColor2(int id) {
        return AppApplication.getInstance().getResources().getColor(id);
    }

    @SuppressWarnings("deprecation")
    public static Drawable getDrawable2(int id) {
        return AppApplication.getInstance().getResources().getDrawable(id);
    }
}
