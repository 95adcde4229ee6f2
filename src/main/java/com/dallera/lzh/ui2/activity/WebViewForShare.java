/*
 * Shows a web page that can be shared from the title bar, with marketing activity pages handled
 * specially. A "link" extra supplies share text and image, and "isShowShareIcon" decides whether
 * the share icon appears. On pages with a marketingActivityId, the share url is the page url
 * unless the link has its own share url. When the link lacks one, the share text is fetched from
 * the server. Sharing opens the dialog and then submits a signed share record. Coming back to a
 * live detail page resumes playback through a JavaScript call.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alipay.sdk.pay.demo.SignUtils;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.ActivityShareBean;
import com.dallera.common.bean.Link;
import com.dallera.common.pay.PayConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.api.MarketingShareRequests;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.TitleWebViewBinding;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;
import com.dallera.order.api.ShareCouponApi;

import java.util.HashMap;

public class WebViewForShare extends BaseWebViewActivity<TitleWebViewBinding> {

    @Override
    public CommonTitleBar getTitleBar() {
        return binding == null ? null : binding.titleBar;
    }

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    private String activityId;
    private Link link;
    private String shareUrl;
    private boolean showShareIcon = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_share;
    }

    @Override
    public boolean handleCustomUrl(WebView view, String data) {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();
        if(bundle != null && bundle.containsKey("link")) {
            link = bundle.getParcelable("link");
        }
        if(bundle != null && bundle.containsKey("isShowShareIcon")) {
            showShareIcon = bundle.getBoolean("isShowShareIcon", true);
        }
        if(showShareIcon) {
            // If the title bar view model is missing, the rest of setup is skipped, including the
            // click handler and the share url.
            if(getTitleBar() == null || getTitleBar().getViewModel() == null
                    || getTitleBar().getViewModel().rightIcon == null)
                return;
            getTitleBar().getViewModel().rightIcon.set(R.mipmap.share_white);
        }
        // The click handler is attached even when the share icon is hidden.
        binding.titleBar.setClickEvent(new TitleBarClickEvent() {
            @Override
            public void onRightClick(View v) {
                share();
                AccessTracker.trackClick(new TrackParams().appendFrom("a1310.1").setType("a1310").setId(activityId).
                        setView("x6816"));
            }
        });

        // A non-marketing url becomes the share url directly.
        if(url != null && !url.contains("marketingActivityId"))
            shareUrl = url;

        HashMap<String, String> params = StringUtils.parseQuery(url);
        activityId = params.get("marketingActivityId");
        if(StringUtils.isEmpty(activityId)) {
            // Without a marketing id, the whole url is used as the id in click tracking, and no
            // share text is fetched.
            activityId = url;
            return;
        }
        shareUrl = url;
        if(hasShareLink()) {
            // A share url from the link replaces the page url and makes the server fetch
            // unnecessary.
            shareUrl = link.shareUrl;
            return;
        }
        loadShareInfo();
    }

    @Override
    public void onReloadStart() {
        // A reload fetches share text again only on marketing pages whose link does not provide
        // its own share url.
        if(StringUtils.isEmpty(StringUtils.parseQuery(url).get("marketingActivityId")) || hasShareLink())
            return;
        loadShareInfo();
    }

    private void loadShareInfo() {
        MarketingShareRequests.requestShareInfo(null, activityId, new ResponseCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                ActivityShareBean model = GsonUtils.fromJson(result, ActivityShareBean.class);
                if(model != null) {
                    // A Link is created when none was passed, so share() can proceed once the
                    // fetch succeeds.
                    if(link == null) {
                        link = new Link();
                    }
                    link.shareContent = model.shareDesc;
                    link.shareTitle = model.shareName;
                    link.shareImg = model.shareImg;
                }
            }

            @Override
            public void onFailure(int responseCode, String data, String desc) {

            }
        });
    }

    private boolean hasShareLink() {
        if(link == null)
            return false;
        // Both a non-empty share url and the link's own show flag are needed before the link
        // overrides the page.
        return StringUtils.isNotEmpty(link.shareUrl) && link.showShareIcon();
    }

    private void share() {
        // Marketing pages without a "link" extra cannot share until loadShareInfo has created one.
        if(link == null || !StringUtils.isNotEmpty(shareUrl))
            return;
        // Assigning the result back to the field means the share record below also uses the url
        // without "isApp=1".
        shareUrl = shareUrl.replace("isApp=1", "");
        ShareParams shareParams = new ShareParams(activity);
        shareParams.setContent(link.shareContent);
        shareParams.setImageUrl(LinkRouter.toAbsoluteUrl(link.shareImg));
        shareParams.setTitle(link.shareTitle);
        shareParams.setShareUrl(shareUrl);
        ShareDialogs.showShareDialog(activity, shareParams);
        if(link != null && StringUtils.isNotEmpty(shareUrl)) {
            submitShareRecord();
        }
    }

    private void submitShareRecord() {
        // Converts seconds to a millisecond value with a zero milliseconds part; for example, 12
        // becomes 12000.
        long date = DateUtils.getCurrentTimeSeconds() * 1000L;
        // Signs the share url followed by that timestamp with the RSA private key from PayConfig.
        // The same timestamp string is sent with the request.
        String sign = SignUtils.sign2(shareUrl + date, PayConfig.getInstance().getRsaPrivateKey()) ;
        // No callback is passed, so the result of this request is not handled.
        ApiManager.enqueue(null, ApiManager.create(ShareCouponApi.class).getShareCoupon(shareUrl, sign, date + ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String path = StringUtils.getPath(url);
        // Each time a live detail page comes back to the front, the page's returnFrontPlay
        // JavaScript function is called.
        if(path != null && path.startsWith("/live/live-detail.html")) {
            if(getWebView() != null)
                getWebView().loadUrl("javascript:returnFrontPlay()");
        }
    }
}
