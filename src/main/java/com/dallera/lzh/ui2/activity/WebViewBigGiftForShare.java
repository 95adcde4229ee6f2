/*
 * A marketing share page. The title bar's right icon shares the current activity page, and
 * BigGiftShareBean events open a share dialog built only from the event's fields. afterCreate uses
 * the intent link's share url when canShareLink allows it; otherwise it fetches share text by
 * marketingActivityId, and onReloadStart fetches again. doShare strips isApp=1 from shareUrl,
 * shows the dialog, then posts the url with an RSA signature over the url plus a millisecond
 * timestamp. EventBus registration happens in afterCreate and unregistration in onDestroy.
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
import com.dallera.lzh.bean.BigGiftShareBean;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.TitleWebViewBinding;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;
import com.dallera.order.api.ShareCouponApi;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Share page. Share data comes from the intent's "link", the marketing share request, or
 * BigGiftShareBean events posted on EventBus.
 */
public class WebViewBigGiftForShare extends BaseWebViewActivity<TitleWebViewBinding> implements ShareDialogView.ShareCallback {

    /**
     * Holds the share title, text and image. It starts from the intent and is overwritten field by
     * field by a successful fetch.
     */
    private Link shareLink;
    /**
     * Stays null unless the page url has a marketingActivityId, and doShare does nothing while it
     * is empty.
     */
    private String shareUrl;
    /**
     * The marketingActivityId query value, or the whole page url when that is empty; it is also
     * sent as the click tracking id.
     */
    private String activityId;
    /**
     * Stays true when the intent has no isShowShareIcon extra.
     */
    private boolean showShareIcon = true;

    @Override
    public boolean handleCustomUrl(WebView view, String url) {
        return false;
    }

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return binding == null ? null : binding.titleBar;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        // Registration happens before the early return below, so a page without a usable title bar
        // still receives share events and is still unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();

        if (bundle != null && bundle.containsKey("link")) {
            shareLink = bundle.getParcelable("link");
        }

        if (bundle != null && bundle.containsKey("isShowShareIcon")) {
            showShareIcon = bundle.getBoolean("isShowShareIcon", true);
        }

        if (showShareIcon) {
            // If any title bar piece is missing, afterCreate ends here, skipping the click handler
            // and the activity id lookup.
            if (getTitleBar() == null || getTitleBar().getViewModel() == null || getTitleBar().getViewModel().rightIcon == null) {
                return;
            }
            getTitleBar().getViewModel().rightIcon.set(R.mipmap.share_white);
        }

        binding.titleBar.setClickEvent(new TitleBarClickEvent() {
            @Override
            public void onRightClick(View v) {
                doShare();
                AccessTracker.trackClick(new TrackParams().appendFrom("a1310.1").setType("a1310").setId(activityId).setView("x6816"));
            }
        });

        // Example: a url with ?marketingActivityId=88 sets activityId to "88" and shareUrl to that
        // url; without it, activityId becomes the url itself and shareUrl stays null.
        HashMap<String, String> attributes = StringUtils.parseQuery(url);
        activityId = attributes.get("marketingActivityId");
        if (StringUtils.isEmpty(activityId)) {
            activityId = url;
        } else {
            shareUrl = url;
            // A link with its own share url and its icon flag on replaces the page url and skips
            // the network fetch.
            if (canShareLink()) {
                shareUrl = shareLink.shareUrl;
            } else {
                fetchActivityShare();
            }
        }
    }

    @Override
    public void onReloadStart() {
        fetchActivityShare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers here by the onEvent method name; appending "" turns a null field into the
     * text "null" rather than a null reference.
     */
    public void onEvent(BigGiftShareBean ev) {
        if (ev == null) {
            return;
        }
        Link link = new Link();
        link.shareContent = ev.des + "";
        link.shareImg = ev.img + "";
        link.shareUrl = ev.url + "";
        link.shareTitle = ev.title + "";

        ShareParams shareParams = new ShareParams(context);
        shareParams.mShareListener = this;
        shareParams.setContent(link.shareContent);
        shareParams.setImageUrl(LinkRouter.toAbsoluteUrl(link.shareImg));
        shareParams.setTitle(link.shareTitle);
        shareParams.setShareUrl(link.shareUrl);
        ShareDialogs.showShareDialog(context, shareParams);
    }

    /**
     * Sends the shared url to the server, signed together with a millisecond timestamp.
     */
    private void requestShareSignature() {
        // Seconds times 1000L keeps the arithmetic in long, so the timestamp always ends in 000;
        // for example, 5 seconds gives "5000".
        String timestamp = (DateUtils.getCurrentTimeSeconds() * 1000L) + "";
        // The signed text is the url followed directly by the timestamp, and both values are sent
        // alongside the signature.
        String content = shareUrl + timestamp;
        String signature = SignUtils.sign2(content, PayConfig.getInstance().getRsaPrivateKey());
        ApiManager.enqueue(null, ApiManager.create(ShareCouponApi.class).getShareCoupon(shareUrl, signature, timestamp));
    }

    private void fetchActivityShare() {
        // Only the text fields are copied, so shareUrl and shareLink.shareUrl keep their values;
        // on failure nothing changes.
        MarketingShareRequests.requestShareInfo(null, activityId, new ResponseCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                ActivityShareBean bean = GsonUtils.fromJson(result, ActivityShareBean.class);
                if (bean != null) {
                    if (shareLink == null) {
                        shareLink = new Link();
                    }
                    shareLink.shareContent = bean.shareDesc;
                    shareLink.shareTitle = bean.shareName;
                    shareLink.shareImg = bean.shareImg;
                }
            }
            @Override
            public void onFailure(int code, String result, String msg) {
            }
        });
    }

    private boolean canShareLink() {
        if (shareLink == null) {
            return false;
        }
        // Both a non-empty url and the link's own icon flag are needed.
        return StringUtils.isNotEmpty(shareLink.shareUrl) && shareLink.showShareIcon();
    }

    private void doShare() {
        // Sharing needs both link text and a url; if either is missing, the tap does nothing.
        if (shareLink == null || !StringUtils.isNotEmpty(shareUrl)) {
            return;
        }
        // Rewrites the stored url itself, so later taps reuse the stripped form; for example,
        // "...?isApp=1&marketingActivityId=88" becomes "...?&marketingActivityId=88".
        shareUrl = shareUrl.replace("isApp=1", "");

        ShareParams shareParams = new ShareParams(context);
        shareParams.setContent(shareLink.shareContent);
        shareParams.setImageUrl(LinkRouter.toAbsoluteUrl(shareLink.shareImg));
        shareParams.setTitle(shareLink.shareTitle);
        shareParams.setShareUrl(shareUrl);
        ShareDialogs.showShareDialog(context, shareParams);
        if (shareLink == null || !StringUtils.isNotEmpty(shareUrl)) {
            return;
        }
        // The signature request is sent after the dialog is shown, once per tap.
        requestShareSignature();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_share;
    }
}
