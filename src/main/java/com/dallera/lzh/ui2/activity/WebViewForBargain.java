/*
 * A bargain activity web page that shares either a fixed-text link or an image produced by page
 * script. On the list and detail paths of an H5 host, the right share icon opens a WeChat-only
 * dialog with text chosen by path and the page url without isApp=1. Invite paths make the page
 * script pass a base64 image from sessionStorage to the JsBridge registered as "test"; the image
 * is decoded and sent to WeChat, with the target chosen from the saved share value. Other urls
 * given to updateTitle open in a new instance of this activity.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.TitleWebBaseBinding;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;

import java.util.HashMap;

public class WebViewForBargain extends OrderWebViewActivity<TitleWebBaseBinding>{

    /**
     * Set from the invite url's share value and read when the bridge shares the image.
     */
    private String shareKey;
    private String storageKey;
    private Bitmap bitmap;
    /**
     * The path part of the latest url, used to pick the share text; afterCreate and updateTitle
     * both overwrite it.
     */
    private String currentUrl;

    private final String listUrl = "/module/bargainList.html";
    private final String detailUrl = "/module/bargainDetail.html";

    @Override
    protected boolean handleTemplateUrl(String url, String realPath) {
        return super.handleTemplateUrl(url, realPath);
    }

    @Override
    public void updateTitle(String url) {

        currentUrl = StringUtils.getPath(url);
        // Invite paths do not navigate: the keys are saved and the page script is asked for the
        // image.
        if (currentUrl.startsWith("/module/bargain-invite.html")){
            HashMap<String, String> attributes = StringUtils.parseQuery(url);
            storageKey = attributes.get("storageKey");
            shareKey = attributes.get("share");
            openPreviousPage();
        } else {
            Bundle bundle = new Bundle();
            HashMap<String, String> attributes = StringUtils.parseQuery(url);
            // Urls on other hosts pass through unchanged. Example for an H5 host: ".../x" gains
            // "?isApp=1", ".../x?a=1" gains "&isApp=1", and ".../x?isApp=1" is left as is.
            if (!NetConfig.isH5Host(url)) {
            } else if (attributes.isEmpty()) {
                url = url + "?isApp=1";
            } else if (!attributes.containsKey("isApp")) {
                url = url + "&isApp=1";
            }
            bundle.putString("url", url);
            // Opens a new WebViewForBargain with the adjusted url in the "url" extra, while the
            // current page stays open.
            LinkRouter.startPage(context, WebViewForBargain.class, bundle);
        }
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url) {
        String realPath = StringUtils.getPath(url);
        // Matches /bargain-invite.html, not the /module/ path used in updateTitle; a matching url
        // only records the keys and is reported as handled.
        if (!realPath.startsWith("/bargain-invite.html")) {
            return false;
        }
        HashMap<String, String> attributes = StringUtils.parseQuery(url);
        storageKey = attributes.get("storageKey");
        shareKey = attributes.get("share");

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap last decoded by appendAppFlag, so its pixels are freed when the page
        // closes.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }

    private void openPreviousPage() {

        if (getWebView() != null) {
            // Runs script in the page that reads sessionStorage "shareImg" and passes it to
            // window.test.getUserKey, the bridge added in afterCreate, so afterCreate must already
            // have run.
            getWebView().loadUrl("javascript:(function(){ " +
                    "var localStorage = window.localStorage; " +
                    "window.test.getUserKey(sessionStorage.getItem('shareImg'))" +
                    "})()");
        }
    }

    @Override
    public void onServiceRequested() {

    }

    @Override
    public void setCollected(boolean collected) {

    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        // Only H5 pages on the list or detail path get the share icon and this click handler.
        if (this.url != null && NetConfig.isH5Host(this.url)) {
            currentUrl = StringUtils.getPath(this.url);
            if (currentUrl.startsWith(listUrl) || currentUrl.startsWith(detailUrl)){
                binding.titleBar.getViewModel().rightIcon.set(R.mipmap.share_white);
                binding.titleBar.setClickEvent(new TitleBarClickEvent() {
                    @Override
                    public void onRightClick(View v) {
                        setResultForPayment();
                    }
                });
            }
        }
        // Exposes JsBridge to page script as window.test, the name openPreviousPage calls.
        getWebView().addJavascriptInterface(new JsBridge(getApplicationContext()), "test");
    }

    public class JsBridge {

        Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void getUserKey(String key){
            Log.e("WebViewFragment", "读取到userKey : "+key);
            // If decoding fails, the call ends without sharing.
            Bitmap bitmap = appendAppFlag(key);
            if (bitmap == null) return;
            // Uses the activity's context rather than the application context held by the bridge.
            ShareParams shareParams = new ShareParams(WebViewForBargain.this.context);
            shareParams.setBitmap(bitmap);
            shareParams.setShareListener(new ShareDialogView.ShareCallback() {
            });
            shareTo(shareKey, shareParams);
        }

    }

    private void shareTo(String shareKey, ShareParams params) {

        // A key of "0" sets isWeiXin to true, and any other value sets it to false.
        boolean isWeiXin = shareKey.equals("0");
        ShareDialogView.sendWeChat(isWeiXin, params);
    }

    /**
     * Decodes base64 image data into the bitmap field, so onDestroy can recycle it. If decoding
     * throws, null is returned.
     */
    public Bitmap appendAppFlag(String source) {

        try {
            //Base64解码
            byte[] output = Base64.decode(source, Base64.DEFAULT);
            //创建bitmap对象
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(output, 0, output.length);
            bitmap = decodeByteArray;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return binding.titleBar;
    }

    private void setResultForPayment() {
        if (context == null) {
            return;
        }

        if (!StringUtils.isNotEmpty(url)) {
            return;
        }
        ShareParams shareParams = new ShareParams(context);
        shareParams.setOnlyWeiXin(true);
        // Without a current path, the dialog is not shown.
        if (currentUrl == null){
            return;
        }
        // The detail and list paths each set their own title and content; a path matching neither
        // leaves both unset.
        if (currentUrl.startsWith(detailUrl)){
            shareParams.setTitle("全民热购的抄底价好国货，你还不心动吗？");
            shareParams.setContent("内容 ：嗨，我正在参与「优品砍价吧」的活动，发现这款商品真的很不错，你也快去看看吧～");
        }
        if (currentUrl.startsWith(listUrl)){
            shareParams.setTitle("优品 · 砍价吧");
            shareParams.setContent("想要零元购买好国货？点击进入立即抢购 ！");
        }

        // Example: ".../bargainList.html?isApp=1" is shared as ".../bargainList.html?".
        shareParams.setShareUrl(url.replace("isApp=1", ""));
        shareParams.setShareListener(new ShareDialogView.ShareCallback() {
        });
        ShareDialogs.showShareDialog(context, shareParams);

    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_for_bargain;
    }
}
