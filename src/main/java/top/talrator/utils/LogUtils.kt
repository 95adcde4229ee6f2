/*
 * Writes messages to Logcat at error level, under a given tag or a fixed default tag, only while
 * isDebug is true.
 */
package top.talrator.utils

import android.util.Log

object LogUtils {

    private var isDebug = true
    private var TAG = "FastAndroidDev"

    @JvmStatic
    fun logWithTag(tag: String, msg: Any?) {
        if (isDebug) {
            Log.e(tag, "$msg")
        }
    }


    @JvmStatic
    fun log(msg: Any?) {
        if (isDebug) {
            Log.e(TAG, "$msg")
        }
    }
}
