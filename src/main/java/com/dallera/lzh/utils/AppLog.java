/*
 * Logs messages to Android's log under a tag naming the calling class, method and line, read from
 * the current thread's stack. debug and info print only when debugEnabled is set. error always
 * prints and also prints the stack trace of each Exception argument. Each message is preceded by a
 * separator line logged at warn level under logTag.
 */
package com.dallera.lzh.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * Tag format:
 * logTag:className.methodName(Line:lineNumber)
 */
public class AppLog {
    public static String logTag = "Domestic";
    public static boolean debugEnabled = false;

    private static void printSeparator() {
        Log.w(logTag, "----------------------------------");
    }

    private static String joinArgs(Object[] args) {
        //Object[] 转换为字符串
        if (args == null || args.length == 0) return "";
        StringBuffer stringBuffer = new StringBuffer();
        //将Object array 转换为String
        for (Object o : args) {
            // Arguments are joined with no separator and null becomes "null"; for example ("id=",
            // 5) gives "id=5".
            stringBuffer.append(String.valueOf(o));
        }

        return stringBuffer.toString();
    }

    private static String formatLocation(StackTraceElement target) {
        String className = target.getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        String result = String.format(Locale.getDefault(), "%s.%s(Line:%d)", className, target.getMethodName(), target.getLineNumber());
        if (!TextUtils.isEmpty(logTag)) {
            result = logTag + ":" + result;
        }
        return result;
    }

    private static StackTraceElement callerElement()
    {
        // Index 4 depends on call depth: this must be called directly from debug, error or info,
        // or the frame found is no longer the caller's.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void debug(Object... args) {
        if (!debugEnabled) return;

        String tag = formatLocation(callerElement());
        printSeparator();
        Log.d(tag, joinArgs(args));
    }

    public static void error(Object... args) {
        String tag = formatLocation(callerElement());
        printSeparator();
        Log.e(tag, joinArgs(args));
        for (Object arg : args) {
            if (arg instanceof Exception) {
                ((Exception) arg).printStackTrace();
            }
        }
    }

    public static void info(Object... args) {
        if (!debugEnabled) return;

        String tag = formatLocation(callerElement());
        printSeparator();
        Log.i(tag, joinArgs(args));
    }

}
