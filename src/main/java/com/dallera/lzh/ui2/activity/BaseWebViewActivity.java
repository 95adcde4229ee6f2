/*
 * Runs a web page inside an activity. shouldFinishOnCreate reads the page's url from the intent,
 * and init configures the WebView, adds isApp=1 to that url and loads it. Every navigation goes
 * through BaseWebViewClient.resolveUrl. It handles mail, map and phone links and "laozh" app links
 * itself, reloads after the local reload page, and otherwise asks interceptUrl, handleCustomUrl
 * and then tryOpenNative in that order. Each page start arms a 30-second timer that can swap in
 * the reload page. onPageFinished and onDestroy cancel that timer. Page titles and progress flow
 * from the chrome client into the title bar and a ProgressWebView.
 */
package com.dallera.lzh.ui2.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import top.talrator.ibase.base.BaseActivity;
import top.talrator.utils.LogUtils;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.FileDownloader;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.talrelin.fastandroiddev3.ui.ProgressWebView;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.util.LinkRouter;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * webView 基类
 */

public abstract class BaseWebViewActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    public String title;
    /**
     * url is the entry page taken from the "url" extra, and init adds isApp=1 to it. sellerId
     * stays null unless the extra is present.
     */
    public String url, sellerId;
    /** The base's binding and activity, under the names the web pages read. */
    public T binding;
    public android.app.Activity activity, context;

    /**
     * Asked by resolveUrl after interceptUrl declines. Returning true ends handling, and the
     * WebView does not load the url.
     */
    public abstract boolean handleCustomUrl(WebView view, String url);

    /**
     * Builds a Link from the type, linkId and linkType query parameters, with linkType read as an
     * int, and routes it through LinkRouter.
     */
    public void handleAppLink(String appUrl) {

        HashMap<String, String> map = StringUtils.parseQuery(appUrl);

        Link link = new Link();
        link.type = map.get("type");
        link.setLinkId(map.get("linkId"));
        link.setLinkType(StringUtils.toInt(map.get("linkType")));

        LinkRouter.dispatchLink(activity, link);
    }

    /**
     * May return null; updateTitle checks for that.
     */
    public abstract CommonTitleBar getTitleBar();

    /**
     * Last fallback of resolveUrl. The parameter url is the target, while this.url is the page
     * being shown.
     */
    private boolean tryOpenNative(WebView view, String url) {

        if (view == null || url == null) {
            return false;
        }

        if (LinkRouter.handleUrl(url, activity)) {
            return true;
        }

        // Without lzh_intercept=1, and when the current page is not on an H5 host, the decision
        // goes back to interceptUrl, which declines in this class.
        if (!url.contains("lzh_intercept=1") && !NetConfig.isH5Host(this.url)) {
            return interceptUrl(view, url);
        }

        Bundle bundle = new Bundle();
        HashMap<String, String> map = StringUtils.parseQuery(url);

        // Only H5-host targets get the flag: "?isApp=1" when parseQuery finds no parameters, and
        // "&isApp=1" when there are parameters but no isApp key.
        if (NetConfig.isH5Host(url)) {
            if (map.isEmpty()) {
                url += "?isApp=1";
            } else if (!map.containsKey("isApp")) {
                url += "&isApp=1";
            }
        }

        bundle.putString("url", url);

        // The target activity is chosen by path. A BIG_GIFT_PATH prefix opens
        // WebViewBigGiftForShare, and anything else opens WebViewActivity.
        String subUrl = StringUtils.getPathAndQuery(url);
        if (subUrl != null && subUrl.startsWith(LinkRouter.BIG_GIFT_PATH)) {
            LinkRouter.startPage(activity, WebViewBigGiftForShare.class, bundle);
        } else {
            LinkRouter.startPage(activity, WebViewActivity.class, bundle);
        }
        // The new activity loads the url, so returning true keeps this WebView on its current
        // page.
        return true;
    }

    /**
     * Subclass hook, called first by resolveUrl and possibly again from tryOpenNative. The default
     * declines.
     */
    public boolean interceptUrl(WebView view, String url) {
        return false;
    }

    public abstract WebView getWebView();

    /**
     * Posted 30 seconds after each page start. It always stops loading, but it shows the local
     * reload page only when progress is still below 80.
     */
    private Runnable reloadTask = new Runnable() {

        @Override
        public void run() {

            WebView view = getWebView();

            if (view == null) {
                return;
            }

            view.stopLoading();

            if (view.getProgress() < 80) {
                view.loadUrl("file:///android_asset/reload.html");
            }
        }
    };

    /**
     * Created on the first onPageStarted, so it can still be null in onPageFinished and onDestroy.
     */
    private Handler timeoutHandler;

    /**
     * Keeps the activity only when the extras contain "url". A missing intent, missing extras or a
     * missing key finishes it. init relies on url being set here.
     */
    @CallSuper
    @Override
    public boolean shouldFinishOnCreate() {

        Intent intent = getIntent();
        Bundle bundle = intent == null ? null :intent.getExtras();

        if (bundle != null && bundle.containsKey("url")) {

            url = bundle.getString("url");
            if (bundle.containsKey("sellerId")) {
                sellerId = bundle.getString("sellerId");
            }

            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onDestroy() {

        // Pending timer callbacks are removed before the WebView is destroyed, so reloadTask
        // cannot touch a destroyed view.
        EventBus.getDefault().unregister(this);

        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        WebView webView = getWebView();
        if (webView != null) {

            // Child views are removed before destroy, then the base teardown runs last.
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Forwards the activity's resume and pause to the WebView.
        WebView webView = getWebView();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        WebView webView = getWebView();
        if (webView != null){
            webView.onPause();
        }
    }

    /** Runs once the layout is bound, before any initViews. */
    @Override
    public top.talrator.ibase.base.ActivityHelper createLifecycleDelegate() {
        binding = getBinding();
        activity = this;
        context = this;
        return super.createLifecycleDelegate();
    }

    /**
     * Runs init first and then the afterCreate hook, so subclasses see a configured WebView that
     * has already started loading.
     */
    @Override
    public void initViews() {
        init();
        afterCreate();
    }

    public void afterCreate() {
    }

    /**
     * Returns without loading anything when there is no WebView or no settings. Subclasses that
     * override it must call super.
     */
    @CallSuper
    public void init() {

        WebView webView = getWebView();
        if (webView == null) {
            return;
        }

        BaseWebChromeClient client = new BaseWebChromeClient();
        webView.setWebViewClient(new BaseWebViewClient());
        webView.setWebChromeClient(client);
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // One cache directory serves both the app cache and the geolocation database.
        String dir = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(dir);
        webSettings.setGeolocationEnabled(true);// 开启地理定位
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        webView.setDownloadListener(new AppDownloadListener());

        // setWebContentsDebuggingEnabled needs API 19 and setMixedContentMode needs API 21, hence
        // the version guards.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (!url.contains("isApp=1")) {
            if (url.contains("?")) {
                url += "&isApp=1";
            } else {
                url += "?isApp=1";
            }
        }

        webView.loadUrl(url);
    }

    private class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String inputTitle) {

            super.onReceivedTitle(view, inputTitle);

            if (StringUtils.isEmpty(inputTitle) || inputTitle.startsWith("http")
                    || UserUtils.isUrl("http://" + inputTitle)) {
                updateTitle("");
            } else {
                showTitle(inputTitle);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            // An empty message returns false and leaves the alert to the WebView. Otherwise a
            // dialog shows the message and the result is cancelled at once, so the page's script
            // does not wait for the dialog.
            if (message == null || message.length() == 0) {
                return false;
            }

            new AlertDialog.Builder(BaseWebViewActivity.this)
                    .setTitle("")
                    .setMessage(message)
                    .show();

            result.cancel();
            return true;
        }


        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result) {

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);

            // Progress is shown only when the view is a ProgressWebView.
            if (view instanceof ProgressWebView) {
                ((ProgressWebView) view).updateProgress(view, newProgress);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location only to origins that NetConfig.isH5Host accepts.
            callback.invoke(origin, NetConfig.isH5Host(origin), false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /**
     * Hook called just before the entry url is reloaded from the reload page.
     */
    public void onReloadStart(){
    }

    /**
     * Hook called after each onPageFinished, once the timeout has been cancelled.
     */
    public void onPageLoaded(){}

    private class BaseWebViewClient extends WebViewClient {

        /**
         * A null url is blocked by returning true. A mail, geo or phone url returns whatever
         * openUri reports.
         */
        private Boolean resolveUrl(WebView view, String url) {

            LogUtils.logWithTag("===url===", url);
            if (url == null) {
                return true;
            } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                return MapNavigation.openUri(BaseWebViewActivity.this, Uri.parse(url));
            } else if (url.startsWith("laozh")) {
                handleAppLink(url);
                return true;
            }

            String origin = StringUtils.getPathAndQuery(url);
            // A link from the local reload page reloads this activity's entry url, which already
            // carries isApp, not the requested url.
            if (origin != null && origin.startsWith("/assets/templates/reload.html")) {
                if (view != null) {
                    onReloadStart();
                    view.loadUrl(BaseWebViewActivity.this.url);
                }
                return true;
            }
            // Short-circuits, so a later handler runs only when every earlier one returned false.
            return interceptUrl(view, url) || handleCustomUrl(view, url) || tryOpenNative(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Below API 21 this returns false and the WebView loads the url itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                return resolveUrl(view, url);
            } else {
                return false;
            }
        }

        //自定义跳转规则
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return resolveUrl(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

            if (timeoutHandler == null) {
                timeoutHandler = new Handler();
            }

            // Each page start clears any earlier pending timeout before posting a new one, so only
            // the latest page is timed.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler.postDelayed(reloadTask, 30 * 1000);//30秒后超时

            // When the network is down and the url passes isUrl, the local reload page is shown at
            // once.
            if (!MapNavigation.isNetworkAvailable(activity) && UserUtils.isUrl(url) && view != null) {

                view.stopLoading();
                view.loadUrl("file:///android_asset/reload.html");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Any SSL error cancels the load.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
            onPageLoaded();
        }
    }

    /**
     * Downloads whose url contains ".apk" go to FileDownloader, which shows a notification and
     * installs automatically. Any other download is handed to an ACTION_VIEW intent. The ("" +
     * url) form keeps a null url from throwing.
     */
    private class AppDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimeType, long contentLength) {


            if (("" + url).contains(".apk")) {

                // The toast is shown before the isUrl check, so it still appears when no download
                // follows.
                ToastUtils.show("开始下载");
                if (!UserUtils.isUrl(url)) {
                    return;
                }
                FileDownloader downloader = FileDownloader.create(url, null);
                downloader.setSilent(false).setNotification("正在下载", "正在下载 ", R.mipmap.ic_launcher);
                downloader.setAutoInstall(true).enqueue(null);
                return;
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    /**
     * Override point for titles; the default just stores and displays them.
     */
    public void showTitle(String inputTitle) {
        updateTitle(inputTitle);
    }

    /**
     * Stores the title and pushes it to the title bar only when both the bar and its view model
     * exist.
     */
    private void updateTitle(String inputTitle) {

        title = inputTitle;
        CommonTitleBar titleBar = getTitleBar();
        if (titleBar != null && titleBar.getViewModel() != null) {
            titleBar.getViewModel().title.set(title);
        }
    }
}
