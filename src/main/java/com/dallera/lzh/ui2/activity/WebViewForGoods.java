/*
 * Shows a goods detail page on top of OrderWebViewActivity, with native back, comment and share
 * buttons that replace the title bar on commodity pages. initData continues only when the url is
 * the H5 commodity detail page and has a commodityId. It then registers with EventBus, inflates
 * the button stub and loads the commodity. The loaded commodity is used by customer service,
 * sharing and the buy link in handleTemplateUrl, and each of these does nothing or shows a toast
 * while it is still null. The EventBus events Entry and Item2 show and dismiss a loading dialog.
 * handleTemplateUrl turns page links into native screens and passes anything else to
 * LinkRouter.routeUrl.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;

import com.talrelin.fastandroiddev.net.ResponseCallback;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Commodity;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.CommodityView;
import com.dallera.huanxin.kefu.GoodsInfo;
import com.dallera.lzh.R;
import com.dallera.lzh.api.GoodsApi2;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.GoodsDetailBaseBinding;
import com.dallera.lzh.promotion.NestedTypes;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 商品详情
 */
public class WebViewForGoods extends OrderWebViewActivity<GoodsDetailBaseBinding> implements View.OnClickListener {

    @Override
    public CommonTitleBar getTitleBar() {
        return binding == null ? null : binding.titleBar;
    }

    @Override
    public WebView getWebView() {
        return binding == null ? null : binding.webView;
    }

    @Override
    public void onServiceRequested() {
        // The customer service card can only be built once the commodity has loaded.
        if(commodity == null)
            return;
        GoodsInfo extra = new GoodsInfo();
        extra.description = commodity.getCommodityTitle();
        // Type 3 marks this card as a goods card, matching the comment type 3 used for goods
        // comments.
        extra.type = 3;
        // The first banner image becomes the card image. With no banners, imageUrl is left unset.
        if(commodity.getBannerImgs() != null && commodity.getBannerImgs().length > 0) {
            extra.imageUrl = LinkRouter.toAbsoluteUrl(commodity.getBannerImgs()[0]);
        }
        // String concatenation turns the price and id into text; for example, a price of 9.9
        // becomes "9.9".
        extra.extra = ""+commodity.getPrice();
        extra.linkId = "" + commodity.getCommodityId();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sendExtraInfo", extra);
        LinkRouter.startKefuChatIfLoggedIn(activity, bundle);
    }

    @Override
    public void updateTitle(String html) {
        Bundle extras = new Bundle();
        extras.putString("url", html);
        // Despite its name, this opens a new instance of this activity with the argument passed as
        // the "url" extra.
        LinkRouter.startPage(activity, WebViewForGoods.class, extras);
    }

    private String commodityId;
    private Commodity commodity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_goods;
    }

    @Override
    public boolean handleCustomUrl(WebView view, String data) {
        return false;
    }

    @Override
    public void setCollected(boolean collected) {
        // Stores the collected state as type 1, keyed by the commodityId string taken from the
        // url.
        LinkRouter.setCollected(1, commodityId, collected);
    }

    @Override
    public void initData() {
        super.initData();
        // The url must start with this prefix. For example,
        // "<H5Host>/commodity/commodity_detail.html?commodityId=12" gives commodityId "12". Any
        // other url stays a plain web page with its title bar.
        String header = NetConfig.H5Host() + "/commodity/commodity_detail.html?";
        if(!url.startsWith(header))
            return;
        HashMap<String, String> params = StringUtils.parseQuery(url);
        commodityId = params.get("commodityId");
        // A commodity page without a commodityId also stops here, so no events, buttons or load
        // happen for it.
        if(StringUtils.isEmpty(commodityId))
            return;
        // Registration happens only on real commodity pages, so the onEvent handlers below run
        // only there.
        EventBus.getDefault().register(this);
        View titleBar = getTitleBar();
        // The title bar is hidden because the inflated stub provides back and share buttons.
        if(titleBar != null)
            titleBar.setVisibility(View.GONE);
        openPreviousPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LinkRouter.initTradeSdk();
    }

    private void openPreviousPage() {
        if(binding == null || binding.viewStubProxy == null)
            return;
        ViewStub viewStub = binding.viewStubProxy.getViewStub();
        if (viewStub == null)
            return;
        // ViewStub.inflate works only once, and the buttons below exist only after it runs, so
        // they are looked up afterwards.
        viewStub.inflate();
        View backView = this.findViewById(R.id.back);
        View commentView = this.findViewById(R.id.goods_comment);
        View shareView = this.findViewById(R.id.share);
        if(backView!= null){
            backView.setOnClickListener(this);
        }
        if(commentView != null) {
            commentView.setOnClickListener(this);
        }
        if(shareView != null){
            shareView.setOnClickListener(this);
        }
        // The commodity is still null at this point, so this call returns at once. It does its
        // work again after loadCommodity finishes.
        setResultForPayment();
        loadCommodity();
    }

    private void setResultForPayment() {
        if(binding == null || commodity == null)
            return;
        commodity.getComment();
    }

    @Override
    public void onClick(View v) {
        if(v == null)
            return;
        // Each button's view id selects its action. Any other id does nothing.
        switch (v.getId()) {
            case R.id.back: {
                handleBack();
                break;
            }
            case R.id.goods_comment: {
                getPageClassName() ;
                // Opens the goods comment list, then logs the flow event with this commodityId.
                AccessTracker.trackFlow(new TrackParams().appendFrom("c1375.f2932.0").setType("c1375").setView("g1166").setId(commodityId));
                break;
            }
            case R.id.share: {
                shareCommodity();
                AccessTracker.trackClick(new TrackParams().appendFrom("c1375.f2932.1").setType("c1375").setView("j1829").setId(commodityId));
                break;
            }
        }
    }

    private void getPageClassName() {
        Bundle bundle = new Bundle() ;
        bundle.putInt("type", 3);
        // Comment type 3 with commodityId converted to a long, the same pairing used for the
        // comment link in handleTemplateUrl.
        bundle.putLong("id", StringUtils.toLong(commodityId));
        LinkRouter.startPage(activity , CommentListActivity.class , bundle);
    }

    @Override
    public void onReloadStart() {
        loadCommodity();
    }

    private void loadCommodity() {
        GoodsApi2.requestCommodityView(null, commodityId, new ResponseCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                // Skips the update if the binding is gone by the time the response arrives.
                if(binding == null)
                    return;
                CommodityView commodityView = GsonUtils.fromJson(result, CommodityView.class);
                // A result that parses to null clears commodity, which turns off sharing, customer
                // service and buying.
                commodity = commodityView == null ? null : commodityView.getCommodity();
                setResultForPayment();
            }

            @Override
            public void onFailure(int responseCode, String data, String desc) {

            }
        });
    }

    /**
     * greenrobot EventBus delivers events to public methods named onEvent by parameter type. Entry
     * shows the loading dialog and Item2 hides it.
     */
    public void onEvent(NestedTypes.Entry entry) {
        handleEntryEvent();
    }
    public void onEvent(NestedTypes.Item2 item) {
        handleItemEvent();
    }

    /**
     * Created on the first Entry event and reused for later ones.
     */
    private top.talrator.ui.LoadingDialog loadingDialog;

    /** Entry: an order is being placed from this page, so a loading dialog shows. */
    private void handleEntryEvent() {
        if (loadingDialog == null) {
            loadingDialog = new top.talrator.ui.LoadingDialog(this, "加载中...");
        }
        loadingDialog.show();
    }

    /** Item2: the order step is over. */
    private void handleItemEvent() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void shareCommodity() {
        if(commodity == null)
            return;
        ShareParams params = new ShareParams(activity);
        params.setTitle(commodity.getCommodityTitle());
        // The share link is built from NetConfig.host() and commodityId only, so other query
        // parameters of the loaded page are not shared.
        params.setShareUrl(NetConfig.host() + "/commodity/commodity_detail.html?commodityId=" + commodityId);
        params.setShareListener(new ShareDialogView.ShareCallback() {
        });
        // As with the customer service card, the first banner image is used, and with no banners
        // the share has no image.
        if(commodity.getBannerImgs() != null && commodity.getBannerImgs().length > 0) {
            params.setImageUrl(LinkRouter.toAbsoluteUrl(commodity.getBannerImgs()[0]));
        }
        ShareDialogs.showShareDialog(activity, params);
    }

    /**
     * Link type 3 takes its id from commodityId and type 4 from crowdfundingId. Other types are
     * dispatched without an id. Always returns true, so the url counts as handled.
     */
    private boolean openLinkPage(int linkType, String link) {
        HashMap<String, String> params = StringUtils.parseQuery(link);
        Link linkNew = new Link();
        linkNew.setLinkType(linkType);
        if(linkType == 3) {
            linkNew.setLinkId(params.get("commodityId"));
        }
        else if(linkType == 4) {
            linkNew.setLinkId(params.get("crowdfundingId"));
        }
        LinkRouter.dispatchLink(activity, linkNew) ;
        return true;
    }

    @Override
    public boolean handleTemplateUrl(String data, String headerPath) {
        // Branch order matters: each prefix is tested in turn, and anything unmatched falls
        // through to LinkRouter.routeUrl. The brandId comes from headerPath, not from the
        // page url.
        if(headerPath.startsWith("/brand/story/brand-story.html?brandId=")) {
            // The brand id is read from headerPath's own query and dispatched as link type 2.
            String brandId = StringUtils.parseQuery(headerPath).get("brandId");
            Link link = new Link() ;
            link.setLinkType(2);
            link.setLinkId(brandId);
            LinkRouter.dispatchLink(activity , link) ;
            return true;
        }
        else if(headerPath.equals("/commodity/commodity_comment_more.html")) {
            getPageClassName() ;
            return true;
        }
        else if(headerPath.startsWith("/commodity/commodity_confirm.html?gobuy=1")) {
            // A buy link tapped before the commodity loads shows a toast and is still reported as
            // handled.
            if(commodity == null) {
                ToastUtils.show("获取商品信息失败!");
                return true;
            }
            LinkRouter.openTradeOrLogin(activity, commodity.getThirdId(), commodity.getCommodityTitle());
            // Content template links open as link type 4 with the crowdfundingId from their query.
            return true;
        } else if(headerPath.startsWith("/assets/templates/content.html")){
            // 弹出众筹活动详情
            return openLinkPage(4, headerPath) ;
        }else if (headerPath.startsWith("/commodity/commodity_detail.html?commodityId=") && headerPath.endsWith("&result=101")) {
            // A commodity detail url ending in "&result=101" shows a "goods gone" toast and closes
            // this page.
            ToastUtils.show("你查看的商品不存在了~");
            finish();
            return true;
        }
        // Urls that match no branch are passed to LinkRouter.routeUrl, and its result is returned.
        return LinkRouter.routeUrl(data , this) ;
    }

}
