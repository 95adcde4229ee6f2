/*
 * Runs the launch screen and decides where the app goes next. onCreate hides the navigation bar,
 * starts background fetches and runs CheckFirstGuideTask. On a first launch that task opens the
 * main screen with login above it. Otherwise it goes straight to main if the splash already ran in
 * this process, or it runs LoadStartPageTask to initialise app data and read the cached start-page
 * model. setupSkip then shows the cached start image with a three-second countdown, or leaves
 * after one second; handler drives both, and onDestroy nulls it so late callbacks stop.
 */
package com.dallera.lzh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.interfacemodel.callback.CallbackRegistry;
import com.example.tengxunim.manager.LoginManager;
import com.talrelin.fastandroiddev.core.StartupConfig;
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev3.manager.ActivityRegistry;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Link;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.model.StartPageModel;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.huanxin.kefu.KefuChat;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.StartupDataLoader;
import com.dallera.lzh.cache.IndexTabCache;
import com.dallera.lzh.cache.StoreTabCache;
import com.dallera.lzh.task.LocalDataMigrator;
import com.dallera.lzh.service.InitService;
import com.dallera.lzh.service.ThemeService;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.ui3.login.NewLoginActivity;
import com.dallera.lzh.util.LinkRouter;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.io.File;
import java.lang.ref.WeakReference;

public class SplashActivity extends Activity {

    /**
     * Only presence matters: isFirst is true when the read returns null, and onFirstGuideChecked
     * then stores false so that the key exists on later launches.
     */
    public static String FIRST_GUIDE_KEY = "FirstGuide";

    private String sessionTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.activity_splash, null);
        // API 19 and up also gets immersive sticky mode; older versions only hide the navigation
        // bar.
        if (Build.VERSION.SDK_INT >= 19) {
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(rootView);
        IndexTabCache.INSTANCE.fetchFromServer();
        StoreTabCache.INSTANCE.fetchFromServer();
        StartupDataLoader.refreshCartGoodsNumber();
        // Appending the current time makes the tag differ per launch, so the registry entry
        // removed in onDestroy belongs to this instance.
        sessionTag = getClass().getName() + System.currentTimeMillis();
        ActivityRegistry.add(sessionTag, this);
        TrackParams params = new TrackParams().setEventId("y1937").setElementId("i5867");
        AccessTracker.track(params);

        // Runs on AsyncTask's shared thread pool instead of the default serial executor.
        new CheckFirstGuideTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
    }

    public void onFirstGuideChecked(boolean isFirst){
        if (isFirst){
            // Started in this order so that login opens on top of main.
            startActivity(new Intent(this, MainActivity.class));
            startActivity(new Intent(this, NewLoginActivity.class));
            CacheStore.put(FIRST_GUIDE_KEY, false);
            finish();
        }else {
            goToMainOrWait();
        }
    }

    /**
     * Static and holding the activity only weakly, so the task keeps no destroyed activity alive;
     * applyResult drops the result if the activity is gone.
     */
    private static class CheckFirstGuideTask extends BaseAsyncTask {
        CheckFirstGuideTask(SplashActivity activity){
            activityRef = new WeakReference<>(activity);
        }

        WeakReference<SplashActivity> activityRef;

        /**
         * runTask and doInBackground both lead to loadInBackground, so the result is the same
         * whichever of them the base calls.
         */
        @Override
        protected Object runTask(Integer[] params) {
            return loadInBackground(params);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadInBackground((Integer[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            applyResult((String) result);
        }

        //获取是否是首次进入app标志
        protected String loadInBackground(Integer... params) {
            return  CacheStore.get(FIRST_GUIDE_KEY);
        }

        //首次进入则打开主页和登录页，否则继续启动流程
        protected void applyResult(String result) {
            SplashActivity activity = activityRef.get();
            if (activity != null){
                activity.onFirstGuideChecked(result == null);
            }
        }
    }

    //启动页已显示过则直接进入主页，否则加载启动页
    private void goToMainOrWait(){
        // HAS_SHOW_SPLASH is set in initAppData, so after one full splash in this process, later
        // launches go straight to main.
        if (AppApplication.HAS_SHOW_SPLASH){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else {
            loadStartPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is only created in showStartPage, so it can still be null when the activity is
        // destroyed earlier.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        // Nulling handler makes countdownRunnable and the start-image click stop if they run after
        // this point.
        handler = null;
        ActivityRegistry.remove(sessionTag);
        rootView = null;
    }

    private boolean hasStartImage( StartPageModel result){
        // startImg is a local file path; a null model, an empty path or a missing file all mean
        // there is no image.
        if(result == null || StringUtils.isEmpty(result.startImg)){
            return false;
        }
        return  new File(result.startImg).exists();
    }

    private void skipAfterDelay(){
        // Hides the skip text and opens main after one second; this path is used when the image is
        // unavailable, has no view or has no link.
        skipView.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMain();
                finish();
            }
        }, 1000L);
    }

    private int countdown = 3;
    private TextView skipView;
    private String skipHintText;
    private Handler handler;
    private View rootView;

    private void showStartPage(final StartPageModel result) {
        // Created before anything is posted; the countdown, the delayed exit and the image click
        // all depend on it.
        handler = new Handler();
        // The image and countdown are shown only to logged-in users whose image file exists on
        // disk.
        if (hasStartImage(result)&& UserSession.isLoggedIn()){
            skipView.setVisibility(View.VISIBLE);
            handler.post(countdownRunnable);
            ImageView startImg = (ImageView) this.findViewById(R.id.startImg);
            if (startImg == null) {
                skipAfterDelay();
                return;
            }
            ImageLoader.load(startImg, result.startImg, 750, 1334);
            // Without a linkId, the image gets no click listener and the screen leaves after one
            // second.
            if (StringUtils.isEmpty(result.linkId)) {
                skipAfterDelay();
                return;
            }
            startImg.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // handler is null after onDestroy, so a late click does nothing.
                    if (handler == null) {
                        return;
                    }
                    // Main is started first, so whatever the link dispatch starts comes after it.
                    goToMain();
                    Link link = new Link();
                    link.setLinkId(result.linkId);
                    link.setLinkType(result.linkType);
                    // Share fields are copied only when showShare is true, and shareImg is turned
                    // into an absolute URL.
                    if (result.showShare()) {
                        link.shareContent = result.shareDetail;
                        link.shareImg = LinkRouter.toAbsoluteUrl(result.shareImg);
                        link.shareTitle = result.shareTitle;
                        link.shareUrl = result.shareUrl;
                    }
                    LinkRouter.dispatchLinkForActivity(new TrackParams().setEventId("x0971").setPageId("x0971"), SplashActivity.this, link);
                    finish();
                }
            });
        } else {
            skipAfterDelay();
        }
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace with countdown 3: the runs at 0, 1 and 2 seconds show 3, 2 and 1, and the run
            // at 3 seconds finds 0 and opens main. A null handler or skipView also ends the splash
            // at once.
            if (countdown < 1 || handler == null || skipView == null) {
                goToMain();
                finish();
                return;
            }
            // The hint is read once, and its "#time#" placeholder is replaced with the current
            // count on each tick.
            if (skipHintText == null) {
                skipHintText = getResources().getString(R.string.splash_skip_hint);
            }
            skipView.setText(skipHintText.replace("#time#", "" + countdown));
            skipView.setVisibility(View.VISIBLE);
            if (countdown > 0) {
                countdown--;
                handler.postDelayed(countdownRunnable, 1000L);
            }
        }
    };

    private void loadStartPage() {
        new LoadStartPageTask(this).execute(new Integer[0]);
    }

    private static class LoadStartPageTask extends BaseAsyncTask {
        LoadStartPageTask(SplashActivity activity){
            activityRef = new WeakReference<>(activity);
        }

        private WeakReference<SplashActivity> activityRef;

        @Override
        protected Object runTask(Integer[] params) {
            return loadInBackground(params);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadInBackground((Integer[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            applyResult((StartPageModel) result);
        }

        /**
         * Calls initAppData from the task's background method, then parses the cached
         * "splash_info" JSON into a StartPageModel.
         */
        protected StartPageModel loadInBackground(Integer... params) {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.initAppData();
            }
            return (StartPageModel) GsonUtils.fromJson(CacheStore.get("splash_info"), StartPageModel.class);
        }

        protected void applyResult(StartPageModel result) {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.setupSkip(result);
            }
        }
    }

    private void setupSkip(StartPageModel result) {

        // skipView must be found before showStartPage, which shows, hides and updates it.
        skipView = (TextView) this.findViewById(R.id.skipSplash);
        showStartPage(result);
        skipView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AccessTracker.trackOnLeave(new TrackParams().setEventId("x0971").setPageId("x0971").setElementId("i5867"));
                goToMain();
                finish();
            }
        });
        // Clears the launcher icon's badge count.
        ShortcutBadger.removeCount(this);
    }

    private void initAppData() {

        // Reached only through LoadStartPageTask, and once per process, because goToMainOrWait
        // checks the flag set below.
        new LocalDataMigrator().execute();

        StartupConfig.init("");

        // 标记已启动
        AppApplication.HAS_SHOW_SPLASH = true;
        UserSession.isLoggedIn();

        // Resets the cached unread push count to 0.
        CacheStore.put("count_push_unread", 0);

        ThemeService.applyCachedThemeAsync();

        // The steps after this sign in to the chat services and need a logged-in user.
        if (!UserSession.isLoggedIn()) {
            return;
        } else {
            AppApplication.isLogIn = true;
        }
        //登录腾讯云通讯
        String identifier = CacheStore.get("yun_identifier");
        Intent intent = new Intent(this, InitService.class);
        // InitService gets the isLogin extra only when no "yun_identifier" is cached.
        if (identifier == null) {
            intent.putExtra("isLogin", true);
        }
        startService(intent);

        String huanxinId = CacheStore.get("huanxin_id");
        String huanxinPw = CacheStore.get("huanxin_pw");

        String userSig = CacheStore.get("yun_userSig");
        CallbackRegistry.currentUser = huanxinId;
        CallbackRegistry.chatPassword = huanxinPw;
        CallbackRegistry.appKey = UserSession.getUserName();
        CallbackRegistry.nickName = UserSession.getNickName();
        CallbackRegistry.avatarUrl = UserSession.getHeadUrl();
        // Each sign-in runs only when both of its cached values exist.
        if (identifier != null && userSig != null) {
            LoginManager.login3(identifier, userSig);
        }
        if (huanxinId != null && huanxinPw != null) {
            loginKefu(huanxinId, huanxinPw);
        }
    }

    private void goToMain() {
        // Clears any pending countdown or delayed-exit callback so that main is not started a
        // second time; callers finish the activity themselves.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
    }

    private void loginKefu(String userName, String password) {
        // With both credentials, it signs in and sets the user info; otherwise it asks
        // StartupDataLoader to load the account.
        if (userName != null && password != null) {
            KefuChat kefuChat = KefuChat.getInstance("kefu", LinkRouter.getAppKey(), AppApplication.getInstance());
            kefuChat.login(userName, password);
            kefuChat.setUserInfo(UserSession.getUserName(), UserSession.getNickName());
        } else {
            StartupDataLoader.loadHuanXinAccount();
        }
    }
}
