package com.dallera.lzh;

import android.content.Context;

import com.dallera.common.data.AppConfig;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.lifecycle.ActivityCallbackDispatcher;
import com.dallera.lzh.utils.JPushHelper;
import com.example.interfacemodel.callback.CallbackRegistry;
import com.talrelin.fastandroiddev3.base.lifecycle.LifecycleRegistry;
import com.talrelin.fastkotlin.user.AppIdHolder;
import com.talrelin.fastkotlin.user.ThirdAppId;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.talrator.cache.HttpManager;
import top.talrator.ibase.BaseApplication;

/**
 * The application: keeps the process-wide state that the screens and services share.
 */
public class AppApplication extends BaseApplication {
    /** Set once the start page has been shown in this process. */
    public static boolean HAS_SHOW_SPLASH;
    public static boolean isLogIn;
    /** One-shot guard of InitService's SDK set-up. */
    public static boolean hasInited;
    /** Set when a "deal" push arrives. */
    public static boolean isDeal;
    public static double longitude;
    public static double latitude;

    private static AppApplication instance;
    private static IWXAPI wxApi;

    @SuppressWarnings("unchecked")
    public static <T extends Context> T getInstance() {
        return (T) instance;
    }

    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(instance, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.application = this;
        // The chat library reads its context from here (message previews, its preferences).
        CallbackRegistry.setAppContext(this);
        // WeChat sign-in and share read the app id that getWxApi registers from AppIdHolder.
        AppIdHolder.INSTANCE.setAppId(new ThirdAppId("YOUR_WECHAT_APP_ID", null, null));
        HttpManager.INSTANCE.setBaseUrl(NetConfig.host() + "/");
        LifecycleRegistry.register(new ActivityCallbackDispatcher());
        // Push, and InitService (the brand list by city, the theme) for every user, signed in or not.
        JPushHelper.initPush();
    }
}
