/*
 * Configures and starts the IM SDK through TIMManager, and offers a logout call. init2 only
 * delegates to applyConfig. applyConfig builds a TIMSdkConfig with crash reporting off, console
 * log printing controlled by isOutputLog, the given log level and a log folder on external
 * storage. It then passes that config and the context to TIMManager.init and sets the static
 * initialized flag. logout2 logs on success and ignores errors.
 */
package com.example.tengxunim.manager;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

/**
 * IMSDK初始化管理类.
 *
 * 此类用于初始化IMSDK，并提供IMSDK账号登出接口
 */

public class SdkManager {
    //是否已经初始化成功
    public static boolean initialized = false;
    private static final String TAG = "a";

    /**
     * All members are static, so the private constructor keeps the class from being instantiated.
     */
    private SdkManager() {
    }

    /**
     * 初始化SDK
     */
    public static void init2(int sdkAppId, Context context,TIMLogLevel logLevel, boolean isOutputLog){
        applyConfig(sdkAppId, context, logLevel, isOutputLog);
    }

    public static void applyConfig(int sdkAppId, Context applicationContext,
                                   TIMLogLevel logLevel, boolean isOutputLog) {
        //初始化SDK基本配置
        TIMSdkConfig config = new TIMSdkConfig(sdkAppId)
                .enableCrashReport(false)               //崩溃上报开关
                .enableLogPrint(isOutputLog)    //关闭后将不会在控制台输出 log，开启后可以进行问题追踪
                .setLogLevel(logLevel)
                .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");
        //初始化sdk
        TIMManager.getInstance().init(applicationContext, config);
        // The flag is set as soon as init returns, without checking any result from the SDK.
        initialized = true;
    }

    /**
     * 用户登出
     */
    public static void logout2() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "登出成功");
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
