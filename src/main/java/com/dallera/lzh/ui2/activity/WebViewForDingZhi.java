/*
 * Hosts the H5 templates of a crowdfunding order flow in a WebView, on top of
 * OrderWebViewActivity. init picks the page kind from the URL prefix. A content page with a
 * crowdfundingId inflates a native header with back, message and share buttons and fetches the
 * crowdfunding record into crowdFunding. An invite-group page fetches the stream's share data into
 * shareEntity. handleTemplateUrl maps template links to native actions such as sharing, order and
 * comment lists and goods tabs; the fetched records feed the share dialog and onServiceRequested,
 * and onResume refreshes a red dot from a cached flag.
 */
package com.dallera.lzh.ui2.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.CrowdFundingList;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.CrowdfundingView;
import com.dallera.common.model.ShareDetail;
import com.dallera.common.util.DensityUtils;
import com.dallera.huanxin.kefu.GoodsInfo;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.CrowdfundingRequests;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.StubWebBaseBinding;
import com.dallera.lzh.ui.activity.MyOrderActivity;
import com.dallera.lzh.ui.widget.DialogFactory;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;

import java.util.HashMap;

public class WebViewForDingZhi extends OrderWebViewActivity<StubWebBaseBinding> implements View.OnClickListener {

    /**
     * crowdfundingId is set only from a content.html URL and streamId only from an
     * invite-group.html URL; streamId is part of the paths that handleTemplateUrl matches.
     */
    private String crowdfundingId, streamId;

    /**
     * Null until requestCrowdfunding succeeds; the share button and onServiceRequested do nothing
     * while it is null.
     */
    private CrowdFundingList crowdFunding;

    /**
     * Filled by requestStream on invite-group pages; while it is null, the share branches of
     * handleTemplateUrl show a toast instead of sharing.
     */
    private ShareDetail.CrowdfundingEntity shareEntity;

    /**
     * Set only after the stub header is inflated; before that, openPreviousPage leaves the view
     * alone.
     */
    private View redPointView;

    @Override
    public CommonTitleBar getTitleBar() {
        if (binding == null) return null;
        return binding.titleBar;
    }

    @Override
    public WebView getWebView() {
        if (binding == null) return null;
        return binding.webView;
    }

    @Override
    public void onServiceRequested() {
        if (crowdFunding == null) return;
        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.title = crowdFunding.title;
        goodsInfo.description = crowdFunding.title;
        goodsInfo.type = 4;
        goodsInfo.imageUrl = LinkRouter.toAbsoluteUrl(crowdFunding.shareImg);
        // Gives a single price when min equals max and a range otherwise: min 99 and max 199 give
        // "99-199".
        if (crowdFunding.min == crowdFunding.max){
            goodsInfo.price = crowdFunding.min+"";
        }else{
            goodsInfo.price = crowdFunding.min+"-"+crowdFunding.max;
        }
        goodsInfo.linkId = crowdFunding.crowdfundingId+"";
        goodsInfo.url = LinkRouter.buildCrowdfundingH5Url(goodsInfo.linkId);

        Bundle bundle = new Bundle();
        bundle.putParcelable("sendExtraInfo", goodsInfo);

        LinkRouter.startKefuChatIfLoggedIn(activity, bundle);
    }

    @Override
    public void updateTitle(String targetUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", targetUrl);
        // A title update opens the target URL as a new screen of this class instead of changing
        // the current title.
        LinkRouter.startPage(activity, WebViewForDingZhi.class, bundle);
    }

    @Override
    public void setCollected(boolean flag) {
        // Collect state is stored under type 4, keyed by crowdfundingId.
        LinkRouter.setCollected(4, crowdfundingId, flag);
    }

    @Override
    public void init() {
        super.init();
        // Only the content template carries the crowdfundingId used for the native header and the
        // data request.
        if (url.startsWith(NetConfig.H5Host() + "/assets/templates/content.html")) {
            crowdfundingId = StringUtils.parseQuery(url).get("crowdfundingId");
        }
        if (crowdfundingId != null) {
            // bindViews runs after the inflate so that its findViewById lookups can reach the
            // header views.
            binding.viewStubProxy.getViewStub().inflate();
            bindViews();
            getPageClassName();
        }
        // The title bar is hidden first and shown again only for URLs outside the list and content
        // templates.
        binding.titleBar.setVisibility(View.GONE);
        setResultForPayment();

        // the list and detail templates bring their own title
        if (!url.startsWith(NetConfig.H5Host() + "/assets/templates/list.html") &&
                !url.startsWith(NetConfig.H5Host() + "/assets/templates/content.html")){
            binding.titleBar.setVisibility(View.VISIBLE);
        }
    }

    private void setResultForPayment() {
        // On invite-group pages, fetches the stream's share data; a failure leaves shareEntity
        // unchanged.
        if (url.startsWith(NetConfig.H5Host() + "/assets/templates/invite-group.html")) {
            streamId = StringUtils.parseQuery(url).get("streamId");
            CrowdfundingRequests.requestStream(null, streamId, new ResponseCallback() {
                @Override
                public void onSuccess(String json, String requestUrl) {
                    ShareDetail detail = GsonUtils.fromJson(json, ShareDetail.class);
                    shareEntity = detail == null ? null : detail.crowdfunding;
                }

                @Override
                public void onFailure(int code, String msg, String requestUrl) {

                }
            });
        }
    }

    @Override
    public void onReloadStart() {
        // A reload fetches the share data and the crowdfunding record again.
        setResultForPayment();
        getPageClassName();
    }

    private void getPageClassName() {
        // Stores the crowdfunding record parsed from the response; a response that arrives after
        // the binding is gone is ignored.
        CrowdfundingRequests.requestCrowdfunding(null, crowdfundingId, new ResponseCallback() {
            @Override
            public void onSuccess(String json, String requestUrl) {
                if (binding == null) return;
                CrowdfundingView crowdfundingView = GsonUtils.fromJson(json, CrowdfundingView.class);
                crowdFunding = crowdfundingView == null ? null : crowdfundingView.crowdfunding;
            }

            @Override
            public void onFailure(int code, String msg, String requestUrl) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        openPreviousPage();
    }

    public void openPreviousPage() {
        // Runs on every resume for a logged-in user: the show_red_point_me cache entry is read in
        // the background, and the red dot is shown only when that entry is exactly the string
        // "true".
        if (!UserSession.isLoggedIn()) return;
        new BaseAsyncTask<Integer, Integer, Boolean>() {

            @Override
            protected Boolean doInBackground(Integer... integers) {
                return "true".equals(CacheStore.get("show_red_point_me"));
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // Pages without the native header have no red dot view.
                if (redPointView == null) return;
                redPointView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        final int id = v.getId();
        // The comment button sends a logged-out user to login; otherwise it opens the message
        // screen and tracks the flow with crowdfundingId.
        if (id == R.id.back) {
            handleBack();
        } else if (id == R.id.goods_comment) {
            if (!UserSession.isLoggedIn()) {
                UserSession.toLogin((Context) activity);
            } else {
                LinkRouter.startPage(activity, MyMsgActivity.class, null);
                AccessTracker.trackFlow(new TrackParams().appendFrom("c8171.d7739.0").setType("c8171").setView("m4229").setId(crowdfundingId));
            }
        } else if (id == R.id.share) {
            // The shared link always points at the content template for this crowdfundingId, not
            // at the current URL.
            if (crowdFunding == null) return;
            ShareParams params = new ShareParams(activity);
            params.setTitle(crowdFunding.shareTitle);
            params.setImageUrl(LinkRouter.toAbsoluteUrl(crowdFunding.shareImg));
            params.setShareUrl(NetConfig.H5Host() + "/assets/templates/content.html?crowdfundingId=" + crowdfundingId);
            params.setShareListener(new ShareDialogView.ShareCallback() {});
            ShareDialogs.showShareDialog(activity, params);
            AccessTracker.trackClick(new TrackParams().appendFrom("c8171.d7739.1").setType("c8171").setView("o2993").setId(crowdfundingId));
        }
    }

    private void shareCrowdfunding(int type, String targetUrl) {
        // Expects shareEntity to be non-null, which handleTemplateUrl checks before calling. A
        // title query parameter in targetUrl replaces the entity's title for this share.
        final String title = StringUtils.parseQuery(targetUrl).get("title");
        shareEntity.title = title == null ? shareEntity.title : title;
        if (type != 0 && type != 1) {
            ToastUtils.show("未知的分享类型...");
        }
        // The dialog is sized 260 by 400 dp, converted to pixels, and registered with
        // ShareDialogView before the share is sent.
        final Dialog dialog = DialogFactory.create(activity, DensityUtils.dpToPx(activity, 260.0F), DensityUtils.dpToPx(activity, 400.0F));
        ShareParams params = new ShareParams(activity);
        params.setTitle(shareEntity.title);
        params.setImageUrl(LinkRouter.toAbsoluteUrl(shareEntity.shareImg));
        // replaceAll removes every isApp=1 from the shared link.
        params.setShareUrl(targetUrl.replaceAll("isApp=1", ""));
        params.setContent(shareEntity.introduction);

        ShareDialogView.setDialog(dialog);

        // type 1 shares to the moments feed, otherwise to a chat
        boolean isCircle = type == 1;
        ShareDialogView.sendWeChat(isCircle, params);
    }

    private void appendAppFlag(String targetUrl){
        // Opens the native order list on the page given by stateId divided by ten with integer
        // division: stateId=20 gives page 2 and stateId=15 gives page 1.
        HashMap<String, String> params = StringUtils.parseQuery(targetUrl);
        int type = StringUtils.toInt(params.get("stateId"))/10;
        Intent intent = new Intent(activity, MyOrderActivity.class);
        intent.putExtra("page",type);
        startActivity(intent);
    }

    private void bindViews() {
        ((TextView) findViewById(R.id.title)).setText("定制详情");
        View backView = findViewById(R.id.back);
        if (backView != null) backView.setOnClickListener(this);
        View commentView = findViewById(R.id.goods_comment);
        if (commentView != null) commentView.setOnClickListener(this);
        View shareView = findViewById(R.id.share);
        if (shareView != null) shareView.setOnClickListener(this);
        redPointView = findViewById(R.id.redPoint);
    }

    /**
     * Sets the title bar's back icon resource; the photo-browser branches pass either a real icon
     * or -100.
     */
    private void setBarAlpha(int drawable){
        CommonTitleBar titleBar = getTitleBar();
        if (titleBar != null){
            titleBar.getViewModel().backIcon.set(drawable);
        }
    }

    @Override
    public boolean handleTemplateUrl(String targetUrl, String path) {
        if (path == null) return false;
        // These paths embed the current streamId, so they match only links for the stream this
        // screen loaded; share=1 and share=0 select the share type, and both branches pass the
        // page's own url to shareCrowdfunding.
        if (path.startsWith("/assets/templates/invite-group.html?streamId=" + streamId + "&share=1")) {
            if (shareEntity == null) {
                ToastUtils.show("没获取到分享数据");
                return true;
            }
            shareCrowdfunding(1, url);
            return true;
        } else if (path.startsWith("/assets/templates/invite-group.html?streamId=" + streamId + "&share=0")) {
            if (shareEntity == null) {
                ToastUtils.show("没获取到分享数据");
                return true;
            }
            shareCrowdfunding(0, url);
            return true;
        }else if (path.startsWith("/assets/templates/photo-browser.html?isHide")){
            setBarAlpha(R.mipmap.icon_back);
            return true;
        }else if (path.startsWith("/assets/templates/photo-browser.html?isShow")){
            setBarAlpha(-100);
            return true;
        }else if (path.startsWith("/assets/templates/my-order-list.html")){
            appendAppFlag(targetUrl);
            return true;
        }else if (path.startsWith("/assets/templates/comment-list.html")){
            Bundle bundle = new Bundle();
            // The comment list for this crowdfunding uses type 4, the same type as its collect
            // state.
            bundle.putInt("type", 4);
            bundle.putLong("id", StringUtils.toLong(crowdfundingId));
            LinkRouter.startPage(activity, CommentListActivity.class, bundle);
            return true;
        }else if (path.startsWith("/assets/templates/list.html")){
            // Following a link to the list template shows a toast and closes this screen.
            ToastUtils.show("你查看的定制不存在了~");
            finish();
            return true;
        }else if (path.startsWith("/assets/templates/go_back_commodity.html")) {
            // When the link has any query parameters, a NewDiscoverySort is built and
            // GoodsTabActivity opens. A missing linkId becomes the text "null" through string
            // concatenation, a missing linkType becomes 0, and a non-numeric linkType makes
            // Integer.valueOf throw NumberFormatException.
            HashMap<String,String> params = StringUtils.parseQuery(targetUrl);

            if (params.size() > 0) {
                NewDiscoverySort sort = new NewDiscoverySort();
                sort.linkId = params.get("linkId")+"";
                sort.linkType = params.get("linkType") != null ? Integer.valueOf(params.get("linkType")) : 0;
                sort.linkName = params.get("tagName");

                Bundle bundle = new Bundle();
                bundle.putSerializable("key", sort);
                LinkRouter.startPage(activity, GoodsTabActivity.class, bundle);
            }
            return true;
        }
        // Other template paths are reported as not handled here.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_dingzhi;
    }

    @Override
    public boolean handleCustomUrl(WebView view, String targetUrl) {
        return false;
    }
}
