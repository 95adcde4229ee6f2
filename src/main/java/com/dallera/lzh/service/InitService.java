/*
 * Performs one-time app startup: third-party SDK setup, common request headers and cookies,
 * startup data loads, and the brand and theme sync services. onCreate stops at once if
 * AppApplication.hasInited is set. Otherwise an async task runs initSdks, which sets that flag,
 * and on completion it loads the start page and schedules stopSelf two minutes later. The static
 * initHeaders copies the same guest name, channel, model and token into RequestBuilder, ApiManager
 * and HttpManager, then writes a matching Cookie header and syncs it into the WebView cookie
 * store. onStartCommand reruns initHeaders after login.
 */
package com.dallera.lzh.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.umeng.analytics.MobclickAgent;
import com.talrelin.fastandroiddev.base.BaseIntentService;
import com.talrelin.fastandroiddev.core.config.ConfigHolder;
import com.talrelin.fastandroiddev.core.config.DefaultConfig;
import com.talrelin.fastandroiddev.net.RequestBuilder;
import com.talrelin.fastandroiddev3.common.utils.AppSwitch;
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.data.NetConfig;
import com.dallera.huanxin.faceLib.util.FaceSpanBuilder;
import com.dallera.huanxin.kefu.KefuChat;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.AlbumRequests;
import com.dallera.lzh.api.GoodsApi2;
import com.dallera.lzh.api.StartupDataLoader;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.CollectHelper;
import com.dallera.lzh.utils.DeviceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.autolayout.config.AutoLayoutConifg;
import top.talrator.cache.HttpManager;

public class InitService extends BaseIntentService {

    /**
     * Application instance captured in onCreate, used by initSdks for SDK setup and for the
     * service intents.
     */
    private Application app;

    public InitService() {
        super("InitService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = AppApplication.getInstance();
        // A creation after initialisation has finished stops immediately, so the SDKs are not
        // configured twice.
        if (AppApplication.hasInited) {
            stopSelf();
            return;
        }

        new BaseAsyncTask() {
            @Override
            protected Object runTask(Integer[] params) {
                return runInitialization(params);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                return runInitialization((Integer[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                finishInit((Integer) result);
            }

            protected void finishInit(Integer result) {
                scheduleStop();
            }

            protected Integer runInitialization(Integer... params) {
                initSdks();
                // super refers to BaseAsyncTask's runTask, not the override above, so this call
                // does not recurse back into runInitialization.
                return (Integer) super.runTask(params);
            }
        }.execute(new Integer[0]);
    }

    private void initSdks() {

        InitService.initHeaders();
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(AppApplication.getInstance(), MapNavigation.getMetaData(AppApplication.getInstance(), "UMENG_APPKEY"),
                MapNavigation.getMetaData(AppApplication.getInstance(), "UMENG_CHANNEL"));
        // Crash collection is turned off here in MobclickAgent; CrashReport is set up at the end
        // of this method.
        config.mIsCrashEnable = false;
        MobclickAgent.setDebugMode(false);
        MobclickAgent.startWithConfigure(config);
        ConfigHolder.set(new DefaultConfig());

        ToastUtils.addIgnoreMessage("未查询到");
        ToastUtils.addIgnoreMessage("没数据了");

        AutoLayoutConifg.getInstance().useDeviceSize();
        AppSwitch.setEnabled(false);
        // The flag is set before the data loads and service starts below, so an InitService
        // created from this point on stops immediately.
        AppApplication.hasInited = true;

        //表情
        FaceSpanBuilder.getInstance().init(app,"ee_24");

        AlbumRequests.requestAlbumList(1,null,null);

        StartupDataLoader.loadRecommendBrand();

        StartupDataLoader.loadWeChatAccount();

        CollectHelper.refreshCollectCount();

        GoodsApi2.requestSubjectList(null,1,0,null);

        KefuChat.init(app, LinkRouter.getAppKey());

        // Brand and theme syncing run as separate services, and BrandDownService calls stopSelf
        // after saving.
        Intent brandIntent = new Intent(app, BrandDownService.class);
        startService(brandIntent);

        Intent themeIntent = new Intent(app, ThemeService.class);
        startService(themeIntent);

        // A version name starting with "p" selects debug crash reporting and the first of the two
        // app IDs.
        boolean debug = MapNavigation.getVersionName(context).startsWith("p");
        CrashReport.initCrashReport(getApplicationContext(), debug ? "YOUR_BUGLY_APP_ID_1" : "YOUR_BUGLY_APP_ID_2", debug);
    }

    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stopSelf();
        }
    };

    /**
     * Runs from onPostExecute once initSdks has returned. The delayed stopRunnable keeps the
     * service alive for 120000 ms before calling stopSelf.
     */
    private void scheduleStop() {
        //加载启动页
        StartupDataLoader.loadStartPage();
        // 2分钟后结束服务
        new Handler().postDelayed(stopRunnable, 2 * 60 * 1000);
    }

    /**
     * Static so that onStartCommand can refresh the headers after a login. A null guest name or
     * token is passed through as it is.
     */
    public static void initHeaders() {
        String token = UserSession.getGuestName();
        String uToken = UserSession.getToken();
        Application application = AppApplication.getInstance();

        RequestBuilder.putHeader("_sys", "android");
        // The channel is read from manifest meta-data once and cached in the channelL preferences;
        // "no" marks an empty cache, so later calls reuse the stored value.
        SharedPreferences pref = AppApplication.getInstance().getSharedPreferences("channelL", Context.MODE_PRIVATE);
        String channel = pref.getString("channel", "no");
        if(channel.equals("no")){
            channel = DeviceUtils.getMetaData(application, "UMENG_CHANNEL");
            pref.edit().putString("channel", channel).apply();
        }
        RequestBuilder.putHeader("_channel", channel);
        RequestBuilder.putHeader("_model", DeviceUtils.getModel());
        RequestBuilder.putHeader("guestName",token);

        RequestBuilder.putParam("token", (Object) uToken);

        // RequestBuilder gets pageNum as the int 10, while ApiManager below gets it as the string
        // "10".
        RequestBuilder.putParam("pageNum", 10);

        ApiManager.putHeader("_sys", "android");
        ApiManager.putHeader("_channel", channel);
        ApiManager.putHeader("_model", DeviceUtils.getModel());
        ApiManager.putHeader("guestName",token);

        HttpManager.putCommonParam("token",uToken);
        HttpManager.putCommonHeader("guestName",token);
        HttpManager.putCommonHeader("_channel",channel);
        HttpManager.putCommonHeader("_model", DeviceUtils.getModel());
        setCookies();

        ApiManager.putParam("pageNum", "10");
    }

    /**
     * Splits the cookies on semicolons and sets each piece for url, so "a=1;b=2" gives two
     * setCookie calls. Returns false for a null argument; otherwise it returns true only if the
     * cookie manager then reports a non-empty cookie string for url.
     */
    public static boolean syncCookies(String url, String cookies){
        if(url == null || cookies == null) return false;
        int len,i;
        String [] array;

        // Before Lollipop a CookieSyncManager is created and used for syncing; later versions
        // flush CookieManager instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(AppApplication.getInstance());
        }

        CookieManager cookieManager = CookieManager.getInstance();
        try {
            cookieManager.setAcceptCookie(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }

        array = cookies.split(";");
        len = array.length;

        for(i = 0; i < len; i++) cookieManager.setCookie(url, array[i]);

        cookies = cookieManager.getCookie(url);

        return !StringUtils.isEmpty(cookies);
    }
    private static boolean isValidValue(String name){
        // A value needs more than five characters: "abcdef" passes and "abcde" does not.
        return !StringUtils.isEmpty(name) && name.length() > 5;
    }
    private static void setCookies(){
        String token = UserSession.getGuestName();
        // Falls back from the guest name to the device ID, then to the current millisecond time
        // joined with the model, and caches the chosen fallback under maidian_guest_name.
        if(!isValidValue(token)){
            //token无效
            token = MapNavigation.getDeviceId(AppApplication.getInstance());
            if(!isValidValue(token)){
                token = System.currentTimeMillis() + DeviceUtils.getModel();
            }
            CacheStore.put("maidian_guest_name", token);
        }
        String cookies = "zzhChannel=2;channel=0;guestName=" + token +
                ";device=2;token=" + UserSession.getToken() + ";lversion=" + DeviceUtils.getVersionName(AppApplication.getInstance());

        ApiManager.putHeader("Cookie", cookies);
        HttpManager.putCommonHeader("Cookie",cookies);
        RequestBuilder.putHeader("Cookie",cookies);

        // The leading dot lets the cookies cover subdomains of the H5 host.
        String domain = "." + StringUtils.getDomain(NetConfig.H5Host());
        syncCookies(domain, cookies);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            boolean isLogin = bundle.getBoolean("isLogin",false);
            // Only a login flag together with a logged-in session refreshes the headers and
            // account data; any other start just reaches BaseIntentService.
            if(isLogin && UserSession.isLoggedIn()){
                AppApplication.isLogIn = true;
                initHeaders();
                StartupDataLoader.loadHuanXinAccount();
                StartupDataLoader.refreshCartGoodsNumber();
                CollectHelper.refreshCollectCount();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
