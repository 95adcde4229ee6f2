/*
 * Wraps the IM SDK login call in two forms. login3 supplies its own callback, which records the
 * outcome in the static loggedIn flag and, on failure, also reports false to
 * CallbackRegistry.kefuListener. login2 passes the caller's callback to TIMManager unchanged. Both
 * return without calling the SDK when any argument is null, so no callback of any kind fires in
 * that case.
 */
package com.example.tengxunim.manager;

import android.util.Log;

import com.example.interfacemodel.callback.CallbackRegistry;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * IM登录逻辑封装类.
 *
 * 此类用于处理IMSDK的登录操作，并处理相应回调
 */

public class LoginManager {

    //是否已登录成功
    public static boolean loggedIn = false;
    private static String TAG = "LoginOperation";

    /**
     * 登录，并在回调中记录登录状态
     */
    public static void login3(String identifier, String userSig) {

        // Null input returns silently and leaves loggedIn unchanged.
        if (null == identifier || null == userSig) {
            return;
        }
        TIMManager.getInstance().login(
                identifier,
                userSig,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String errmsg) {
                        // An error clears the flag even if an earlier login had succeeded.
                        loggedIn = false;
                        // A failed login tells the listener customer service is not available.
                        if (CallbackRegistry.kefuListener != null){
                            CallbackRegistry.kefuListener.onKefuStateChanged(false);
                        }
                        Log.d(TAG,"login failed. code: " + code + " errmsg: " + errmsg);
                    }

                    @Override
                    public void onSuccess() {
                        // This is the only place the flag becomes true; logout2 in SdkManager does
                        // not reset it.
                        loggedIn = true;
                        Log.d(TAG,"login succ");
                    }
                });
    }

    public static void login2(String identifier, String userSig, TIMCallBack internalCallback) {
        if (null == identifier || null == userSig || null == internalCallback) {
            return;
        }
        TIMManager.getInstance().login(
                identifier,
                userSig,
                internalCallback);
    }
}
