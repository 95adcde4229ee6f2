/*
 * Shows short toasts through the application context, skipping empty messages and any whose text
 * was added to the ignore set.
 */
package com.talrelin.fastandroiddev3.base.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

import top.talrator.ibase.BaseApplication;

/**
 * Short toasts with the app context; messages added with addIgnoreMessage are not shown.
 */
public class ToastUtils {

    /**
     * Compared by the message's full text, so an ignored message is suppressed wherever it comes
     * from.
     */
    private static final Set<String> ignored = new HashSet<>();

    public static void addIgnoreMessage(String message) {
        ignored.add(message);
    }

    public static void show(@StringRes int resId) {
        Context context = BaseApplication.Companion.getAppContext();
        // Resolved here and routed through the text overload so the ignore set applies to resource
        // messages too.
        if (context != null) show(context.getString(resId));
    }

    public static void show(CharSequence message) {
        Context context = BaseApplication.Companion.getAppContext();
        if (context == null || StringUtils.isEmpty(message) || ignored.contains(message.toString())) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
