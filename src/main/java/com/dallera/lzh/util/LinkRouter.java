/*
 * Turns server Link records and H5 page URLs into screen launches, almost all of them through
 * startPage, which adds a slide animation and retries once with FLAG_ACTIVITY_NEW_TASK if the
 * launch throws. It also keeps per-user collect and like flags in ContentStore under "^"-joined
 * keys built from the user id, and changes a collect flag only after the server accepts the
 * toggle. The chat entry points read cached credentials from CacheStore and either open a chat
 * screen or start InitService, and trade pages start the trade SDK on first use and post InitStart
 * and InitFinish events on EventBus. The remaining statics format counts, times, number ranges and
 * CDN image URLs, and toggleBackToTopButton only works after initScreenMetrics has filled in the
 * shared screen width and threshold.
 */
package com.dallera.lzh.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.baichuan.android.trade.model.AlibcTradeResult;
import com.example.tengxunim.ui.ConversationActivity;
import com.talrelin.fastandroiddev3.IApplication;
import top.talrator.utils.GsonUtils;
import top.talrator.utils.LogUtils;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.contentprovider.ContentStore;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.api.FlowApi;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.MerchantIdentifier;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.common.callback.FlagHolder;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.HttpResultModel;
import com.dallera.huanxin.kefu.ChatActivity;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.bean.BigGiftShareBean;
import com.dallera.lzh.event.TradeEvents;
import com.dallera.lzh.service.InitService;
import com.dallera.lzh.ui.activity.ShareGiftActivity;
import com.dallera.lzh.ui.order.OrderDetailFragment;
import com.dallera.lzh.ui.reuse.ReusingHelper;
import com.dallera.lzh.ui2.activity.CalendarActivity;
import com.dallera.lzh.ui2.activity.CityImpressionAllActivity;
import com.dallera.lzh.ui2.activity.CityTasteActivity;
import com.dallera.lzh.ui2.fragment.CrowdfundingIndexFragment;
import com.dallera.lzh.ui2.fragment.DiscoveryFragment;
import com.dallera.lzh.ui2.activity.DiscoveryCategoryActivity;
import com.dallera.lzh.ui2.activity.FlowListActivity;
import com.dallera.lzh.ui2.activity.FlowPictureActivity;
import com.dallera.lzh.ui2.activity.GoodsDetailActivity;
import com.dallera.lzh.ui2.activity.GoodsTabActivity;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.ui2.activity.OtherSightActivity;
import com.dallera.lzh.ui2.activity.RedPacketActivity;
import com.dallera.lzh.ui2.activity.WebViewActivity;
import com.dallera.lzh.ui2.activity.WebViewBigGiftForShare;
import com.dallera.lzh.ui2.activity.WebViewForBargain;
import com.dallera.lzh.ui2.activity.WebViewForBrand;
import com.dallera.lzh.ui2.activity.WebViewForCarPay;
import com.dallera.lzh.ui2.activity.WebViewForDingZhi;
import com.dallera.lzh.ui2.activity.WebViewForFlow;
import com.dallera.lzh.ui2.activity.WebViewForRefund;
import com.dallera.lzh.ui2.activity.WebViewForShare;
import com.dallera.order.activity.NewOrderDetailActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinkRouter extends com.dallera.common.callback.NamedCount {
    public static float offsetX;
    public static float offsetY;
    public static String BIG_GIFT_PATH = "/assets/templates/big-gift.html";

    public static String DISCOVER_BRAND_KEY = "discoverCategoryMoreBrand";
    public static int TAB_DISCOVER = 1;
    public static int TAB_CROWDFUNDING = 2;
    /**
     * Both stay zero until initScreenMetrics runs, and while backToTopThreshold is zero
     * toggleBackToTopButton always hides the button.
     */
    private static int screenWidth = 0;
    private static float backToTopThreshold = 0;

    private static int imAppIdPrimary = 1400012371;
    /**
     * Returned by getImAppId, which openImConversation passes to the conversation screen as the
     * "yun_key" extra.
     */
    private static int imAppId = 1400012632;

    /**
     * Null input, and any value that starts with neither "http" nor "/", gives an empty string. A
     * leading "/" is joined to the CDN host, so "/img/a.png" becomes cdnHost() + "/img/a.png". The
     * "http" prefix test also matches "https" URLs.
     */
    public static String toAbsoluteUrl(String url){
        if(url == null){
            return "";
        }
        if(url.startsWith("http")){
            return url;
        }
        if(url.startsWith("/")){

            return NetConfig.cdnHost() + url;
        }

        return "";
    }
    public static int getImAppId(){
        return imAppId;
    }
    /**
     * Delegates to openKefuChatChecked with a fresh Bundle, then posts a FlagHolder on the default
     * EventBus. The post happens even when the user was sent to login or the credentials were
     * missing.
     */
    public static void openKefuChat(Activity activity){
        openKefuChatChecked(activity, new Bundle());
        de.greenrobot.event.EventBus.getDefault().post(new FlagHolder());
    }
    /**
     * Copies four cached values into extras. The "" + prefix turns a missing (null) cache entry
     * into the text "null", so the extra is never left absent.
     */
    public static void openImConversation(Activity activity){
        Bundle bundle = new Bundle();
        String huanxinId = CacheStore.get("huanxin_id");
        String huanxinPw = CacheStore.get("huanxin_pw");
        String yunIdentifier = CacheStore.get("yun_identifier");
        String userImgUrl = CacheStore.get("yun_userSig");
        bundle.putString("huanXin_id", "" + huanxinId);
        bundle.putString("huanXin_pw", "" + huanxinPw);
        bundle.putString("identifier", "" + yunIdentifier);
        bundle.putString("userSig", "" + userImgUrl);
        bundle.putString("huanXin_key", getAppKey());
        bundle.putInt("yun_key", getImAppId());
        startPage(activity, ConversationActivity.class, bundle);
    }

    /**
     * If either credential is empty, this shows a waiting toast, starts InitService with isLogin
     * set to true, and returns without opening chat. Otherwise it fills the bundle with the
     * credentials and the user profile, then opens ChatActivity.
     */
    private static void startKefuChat(Activity activity, Bundle additional, String huanxinId, String huanxinPw){
        if(StringUtils.isEmpty(huanxinId) || StringUtils.isEmpty(huanxinPw) || StringUtils.isEmpty("kefu")){
            ToastUtils.show("正在排队,请稍候...");
            Intent intent = new Intent(activity, InitService.class);
            intent.putExtra("isLogin", true);
            activity.startService(intent);
            return;
        }
        // A null bundle is replaced with a new one; a bundle passed in by the caller is written to
        // in place.
        if(additional == null){
            additional = new Bundle();
        }
        additional.putString("id", huanxinId);
        additional.putString("pw", huanxinPw);
        additional.putString("kefu", "kefu");
        additional.putString("nickName", UserSession.getNickName());
        additional.putString("phone", UserSession.getPhone());
        // The head URL goes through toAbsoluteUrl, so a relative path gets the CDN host and an
        // unusable value becomes an empty string.
        additional.putString("userHeadUrl", LinkRouter.toAbsoluteUrl(UserSession.getHeadUrl()));
        additional.putString("appKey", getAppKey());
        startPage(activity, ChatActivity.class, additional);
    }
    /**
     * A null activity is ignored, and a logged-out user is sent to login instead. Otherwise the
     * cached credentials are handed to startKefuChat.
     */
    public static void startKefuChatIfLoggedIn(Activity activity, Bundle additional){
        if(activity == null){
            return;
        }
        if(!UserSession.isLoggedIn()) {
            UserSession.toLogin(activity);
            return;
        }
        String huanxinId = CacheStore.get("huanxin_id");
        String huanxinPw = CacheStore.get("huanxin_pw");
        startKefuChat(activity, additional, huanxinId, huanxinPw);
    }
    /**
     * Unlike the customer-service path, a null bundle is not replaced here. Callers must pass a
     * non-null additional, because it is written to directly after the login check.
     */
    public static void startChatWithIdentify(Activity activity, Bundle additional,String identify,String nickName){
        if(activity == null){
            return;
        }
        if (!UserSession.isLoggedIn()) {
            UserSession.toLogin(activity);
            return;
        }

        additional.putString("identify", identify);
        additional.putString("name", "");
        // The head URL is passed exactly as UserSession stores it, without the toAbsoluteUrl step
        // that the customer-service chat applies.
        additional.putString("userHeadUrl", UserSession.getHeadUrl());
        startPage(activity, com.example.tengxunim.ui.ChatActivity.class, additional);

    }
    /**
     * Uses the shared WeChat API from AppApplication. If that API is null or WeChat is not
     * installed, it shows a toast and opens nothing.
     */
    public static void openWeChat(){
        IWXAPI api = AppApplication.getWxApi();
        if(api == null){
            ToastUtils.show("打开微信失败");
            return;
        }
        boolean installed = api.isWXAppInstalled();
        if(!installed){
            ToastUtils.show("您没有安装微信");
            return;
        }
        api.openWXApp();
    }
    /**
     * Logged-out users go to login. Logged-in users get MainActivity with tabId 2.
     */
    public static void openShoppingCart(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            UserSession.toLogin(activity);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", 2);
            // This launches directly rather than through startPage, so it has no slide animation
            // and no retry on failure.
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * A null activity or class does nothing, and a null bundle launches without extras. Exceptions
     * are printed and never reach the caller.
     */
    public static void startPage(Activity activity, Class<? extends Activity> className, Bundle bundle) {
        if (activity == null || className == null) {
            return;
        }
        Intent intent = new Intent(activity, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        try {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
            // The first failure is retried once with FLAG_ACTIVITY_NEW_TASK added. If that retry
            // also throws, startIntentSafely swallows the exception.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntentSafely(activity, intent);
        }
    }

    private static void startIntentSafely(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the launch intent from the fragment class and its arguments with ReusingHelper.
     * Unlike startPage, this has no try/catch, so a launch exception reaches the caller.
     */
    public static void startFragmentPage(Activity activity, Class<? extends Fragment> fragment, Bundle bundle) {
        if (activity == null || fragment == null) {
            return;
        }
        activity.startActivity(ReusingHelper.with(activity).fragment(fragment, bundle).buildIntent());
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Same as startFragmentPage, but the launched screen's result comes back to the activity's
     * onActivityResult with requestCode.
     */
    public static void startFragmentPageForResult(Activity activity, Class<? extends Fragment> fragment, Bundle bundle, int requestCode) {
        if (activity == null || fragment == null) {
            return;
        }
        activity.startActivityForResult(ReusingHelper.with(activity).fragment(fragment, bundle).buildIntent(), requestCode);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * A detached fragment returns null from getActivity(), and dispatchLinkForActivity then
     * returns false without opening anything.
     */
    public static void openLink(Fragment fragment, Link link) {
        if (fragment == null) {
            return;
        }
        dispatchLink(fragment.getActivity(), link);
    }

    /**
     * Values that UserUtils.isUrl accepts pass through unchanged. Otherwise the goods page URL is
     * built, with isCollection 1 if the local cache marks entity 1 with this id as collected and 2
     * if not. For example, an uncollected "42" gives H5Host() +
     * "/commodity/commodity_detail.html?isApp=1&commodityId=42&isCollection=2".
     */
    public static String buildGoodsH5Url(String goodsId) {
        if (UserUtils.isUrl(goodsId)) {
            return goodsId;
        }

        return NetConfig.H5Host() + "/commodity/commodity_detail.html?isApp=1&commodityId=" + goodsId + "&isCollection=" + (isCollected(1, goodsId) ? 1 : 2);
    }

    /**
     * Same pattern as buildGoodsH5Url, but the collection flag is looked up under entity 4.
     */
    public static String buildCrowdfundingH5Url(String crowdfundingId) {
        if (UserUtils.isUrl(crowdfundingId)) {
            return crowdfundingId;
        }

        return NetConfig.H5Host() + "/assets/templates/content.html?isApp=1&crowdfundingId=" + crowdfundingId + "&isCollection=" + (isCollected(4, crowdfundingId) ? 1 : 2);
    }

    /**
     * Same pattern as buildGoodsH5Url, but the collection flag is looked up under entity 2.
     */
    public static String buildBrandH5Url(String brandId) {
        if (UserUtils.isUrl(brandId)) {
            return brandId;
        }
        return NetConfig.H5Host() + "/brand/story/brand-info.html?isApp=1&brandId=" + brandId + "&isCollection=" + (isCollected(2, brandId) ? 1 : 2);
    }

    /**
     * Returns true when it handled the URL, including handled-but-ignored cases such as a brand
     * page without brandId. Returns false when no path can be read or no branch matches, so the
     * caller can load the URL itself. The login path is checked before the query is parsed or
     * isApp is appended.
     */
    public static boolean routeUrl(String url, Activity context) {
        String path = StringUtils.getPath(url);
        if (path == null) {
            return false;
        }

        // A logged-in user is logged out first, and then the login screen opens either way.
        if (path.startsWith("/assets/templates/logreg-login.html")) {
            if (UserSession.isLoggedIn()) {
                ToastUtils.show("");
                LogUtils.logWithTag("===login===", "need logout by web...");
                UserSession.logout();
            }
            UserSession.toLogin(context);
            return true;
        }
        // The query is parsed from the URL as it was received. The goods branch reads these
        // params, while the webview branches get the url with isApp added.
        HashMap<String, String> params = StringUtils.parseQuery(url);

        // H5-host URLs are given isApp=1 when they lack it. For example, ".../x.html" becomes
        // ".../x.html?isApp=1" and ".../x.html?a=1" becomes ".../x.html?a=1&isApp=1". An existing
        // isApp value is left as it is.
        if (NetConfig.isH5Host(url)) {
            if (params.isEmpty()) {
                url += "?isApp=1";
            } else if (!params.containsKey("isApp")) {
                url += "&isApp=1";
            }
        }
        Bundle bundle = new Bundle();

        // Goods paths only route when commodityId is present. Without it, no later branch matches
        // these paths and the method returns false.
        if ((path.startsWith("/commodity/commodity_detail.html") || path.startsWith("/module/commodityDetail.html"))
                && params.containsKey("commodityId")) {
            bundle.putLong("id", StringUtils.toLong(params.get("commodityId")));
            startPage(context, GoodsDetailActivity.class, bundle);
        } else if (path.startsWith("/assets/templates/content.html") && params.containsKey("crowdfundingId")) {
            bundle.putString("url", url);
            startPage(context, WebViewForDingZhi.class, bundle);
        } else if (path.startsWith("/module/shoppingCart.html")) {
            // With no activity, the cart URL still counts as handled, but nothing opens.
            if (context == null) {
                return true;
            }
            openShoppingCart(context);
        } else if (path.startsWith("/coupon/coupon-list.html")) {
            startPage(context, RedPacketActivity.class, bundle);
        } else if (path.startsWith("/assets/templates/city-taste.html")) {
            NewDiscoverySort bean = new NewDiscoverySort();
            if (params.containsKey("linkId")) {
                bean.linkId = params.get("linkId");
            }
            if (params.containsKey("linkType")) {
                // Integer.valueOf throws NumberFormatException if linkType is not numeric, so the
                // page is not opened in that case.
                bean.linkType = Integer.valueOf(params.get("linkType"));
            }
            if (params.containsKey("linkName")) {
                bean.linkName = params.get("linkName");
            }
            bundle.putSerializable("key", bean);
            startPage(context, GoodsTabActivity.class, bundle);
        } else if (path.startsWith("/assets/templates/city-taste-list.html")) {
            startPage(context, CityImpressionAllActivity.class, bundle);
        } else if (path.startsWith("/brand/story/brand-info.html")) {
            if (!params.containsKey("brandId")) {
                return true;
            }
            String brandId = params.get("brandId");
            if (brandId == null) {
                return true;
            }
            bundle.putString("url", buildBrandH5Url(brandId));
            startPage(context, WebViewForBrand.class, bundle);
        } else if (path.startsWith("/marketing")) {
            bundle.putString("url", url);
            startPage(context, WebViewForShare.class, bundle);
        } else if (path.startsWith("/assets/templates/aftersale-wait-confirm.html")) {
            bundle.putString("url", url);
            startPage(context, WebViewForRefund.class, bundle);
        } else if (path.startsWith("/assets/template/share.html")) {
            // No screen opens for this path. The shareMsg JSON is parsed into a BigGiftShareBean
            // and posted on EventBus for subscribers.
            if (!params.containsKey("shareMsg")) {
                return true;
            }
            String shareMsg = params.get("shareMsg");
            BigGiftShareBean share = GsonUtils.fromJson(shareMsg, BigGiftShareBean.class);
            de.greenrobot.event.EventBus.getDefault().post(share);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Passes no tracking params, so no visit is recorded.
     */
    public static boolean dispatchLink(Activity activity, Link link) {
        return dispatchLinkForActivity(null, activity, link);
    }

    /**
     * Uses the fragment's activity, so a detached fragment gives false.
     */
    public static boolean dispatchLinkWithFragment(TrackParams param, Fragment fragment, Link link) {
        if (fragment == null) {
            return false;
        }
        return dispatchLinkForActivity(param, fragment.getActivity(), link);
    }

    /**
     * Switches on the link type. Each handled case sets view before opening its screen, and a set
     * view makes the method return true. Type 5 and unlisted types return false without opening
     * anything, while type 12 hands its whole result to dispatchSpecialLinkId.
     */
    public static boolean dispatchLinkForActivity(TrackParams param, Activity activity, Link link) {
        if (activity == null || link == null) {
            return false;
        }

        String view = null;
        Bundle bundle = new Bundle();
        switch (link.getLinkType()) {
            case 2:
                view = "";
                bundle.putString("url", LinkRouter.buildBrandH5Url(link.getLinkId()));
                LinkRouter.startPage(activity, WebViewForBrand.class, bundle);
                break;
            case 3:
                view = "";
                bundle.putLong("id", StringUtils.toLong(link.getLinkId()));
                startPage(activity, GoodsDetailActivity.class, bundle);
                break;
            case 4:
                view = "";
                bundle.putString("url", LinkRouter.buildCrowdfundingH5Url(link.getLinkId()));
                startPage(activity, WebViewForDingZhi.class, bundle);
                break;
            case 5:
                return false;
            case 7:
                view = "";
                // The link itself is also passed as a Parcelable, so the sharing screen gets the
                // whole Link object.
                bundle.putString("url", LinkRouter.buildMarketingUrl(link.getLinkId()));
                bundle.putParcelable("link", link);
                startPage(activity, WebViewForShare.class, bundle);
                break;
            case 8:
                view = "";
                // The result of openLinkWebView is not checked. Because view is already set, this
                // case returns true.
                openLinkWebView(link, activity, bundle);
                break;
            case 10:
                view = "";
                // Types 10 and 9 build the same NewDiscoverySort from the link but open different
                // screens.
                NewDiscoverySort bean = new NewDiscoverySort();
                bean.linkId = link.getLinkId();
                bean.linkType = link.getLinkType();
                bean.linkName = link.linkName;
                bundle.putSerializable("key", bean);
                LinkRouter.startPage(activity, GoodsTabActivity.class, bundle);
                break;
            case 9:
                view = "";
                NewDiscoverySort bean1 = new NewDiscoverySort();
                bean1.linkId = link.getLinkId();
                bean1.linkType = link.getLinkType();
                bean1.linkName = link.linkName;
                bundle.putSerializable("key", bean1);
                LinkRouter.startPage(activity, DiscoveryCategoryActivity.class, bundle);
                break;
            case 12:
                // Tracking and the return value are both left to dispatchSpecialLinkId.
                return dispatchSpecialLinkId(activity, link, param);
            // Type 17 sets view and then falls through into case 21, so both types open the same
            // work-order page.
            case 17:
                view = "";
            case 21:
                bundle.putString("url", NetConfig.H5Host() + "/assets/templates/work-order-detail.html?isApp=1&workOrderId=" + link.getLinkId());
                LinkRouter.startPage(activity, WebViewForRefund.class, bundle);
                break;
            case 18:
                view = "";
                bundle.putString("url", NetConfig.H5Host() + "/module/bargainDetail.html?&isApp=1&bargainId=" + link.getLinkId());
                LinkRouter.startPage(activity, WebViewForBargain.class, bundle);
                break;
            case 100:
                view = "";
                // The numeric id and the album-share URL are both passed, and both are built from
                // the same linkId.
                bundle.putLong("id", StringUtils.toLong(link.getLinkId()));
                bundle.putString("url", NetConfig.H5Host() + "/album/share/album-share.html?isApp=1&flowId=" + link.getLinkId());
                startPage(activity, WebViewForFlow.class, bundle);
                break;
            case 101:
                view = "";
                bundle.putLong("id", StringUtils.toLong(link.getLinkId()));
                startPage(activity, FlowPictureActivity.class, bundle);
                break;
            case 20:
                view = "";
                //订单详情
                if(link.getLinkId() == null){
                    break;
                }
                String orderId = link.getLinkId();
                String type  = link.type;
                // The first character chooses the screen. "1…" opens NewOrderDetailActivity with
                // the id as a string and isParent set to false, while "2…" is parsed to a Long for
                // OrderDetailFragment. Any other first character opens nothing, and an empty
                // linkId makes substring throw StringIndexOutOfBoundsException.
                if(orderId.substring(0, 1).equals("1")){
                    bundle.putString("orderId",orderId);
                    bundle.putBoolean("isParent",false);
                    startPage(activity, NewOrderDetailActivity.class, bundle);
                }
                if(orderId.substring(0,1).equals("2")){
                    bundle.putLong("orderId", Long.valueOf(orderId));
                    startFragmentPage(activity, OrderDetailFragment.class, bundle);
                }
                break;
            case -1001:
                bundle.putString("url", LinkRouter.buildCrowdfundingH5Url(link.getLinkId()));
                startPage(activity, WebViewForCarPay.class, bundle);
                break;
            default:
                break;
        }

        // A handled link returns true whether or not tracking params are given. A visit is only
        // recorded when param is non-null.
        if (view != null) {
            if (view.equals("LinkTypeDeal")) {
                return true;
            } else {
                if (param == null) {
                    return true;
                }
                recordLinkStat(param, view, link);
            }
            return true;
        }
        return false;
    }

    /**
     * Chooses the item id in order. A positive numeric linkId is used as a number. Otherwise, a
     * positive marketingActivityId from the linkId's query is used, so
     * ".../marketing?marketingActivityId=77" gives 77. If neither applies, the raw linkId string
     * is stored.
     */
    private static void recordLinkStat(TrackParams param, String viewName, Link link) {
        if (param == null || link == null) {
            return;
        }
        long linkId = StringUtils.toLong(link.getLinkId());
        if (linkId > 0) {
            param.setItemIdNumber(linkId);
        } else {
            //link id may be a url carrying marketingActivityId
            HashMap<String, String> params = StringUtils.parseQuery(link.getLinkId());
            long goodsId = StringUtils.toLong(params.get("marketingActivityId"));
            if (goodsId > 0) {
                param.setItemIdNumber(goodsId);
            } else {
                param.setItemId(link.getLinkId());
            }
        }

        // setView returns the same params object, which is then sent through
        // AccessTracker.trackFlow.
        AccessTracker.trackFlow(param.setView(viewName));
    }

    /**
     * A positive numeric id is expanded to the marketing page, so "15" gives H5Host() +
     * "/marketing?marketingActivityId=15&isApp=1". Anything else is treated as a URL and returned.
     * H5-host URLs get isApp=1, joined with "&" or "?" depending on whether they already have a
     * query.
     */
    private static String buildMarketingUrl(String linkId) {
        if (StringUtils.isEmpty(linkId) || StringUtils.toLong(linkId) <= 0) {
            if (NetConfig.isH5Host(linkId)) {
                linkId += linkId.contains("?") ? "&isApp=1" : "?isApp=1";
            }
            return linkId;
        } else {
            return NetConfig.H5Host() + "/marketing?marketingActivityId=" + linkId + "&isApp=1";
        }
    }

    /**
     * Switching on a String throws NullPointerException when linkId is null. Unlisted ids leave
     * view null and return false.
     */
    private static boolean dispatchSpecialLinkId(Activity activity, Link link, TrackParams param) {
        if (link == null) {
            return false;
        }
        Bundle bundle = new Bundle();
        String view = null;
        String linkId = link.getLinkId();
        switch (linkId) {
            case "discover":
                startFragmentPage(activity, DiscoveryFragment.class, null);
                view = "";
                break;
            case "crowdfunding":
                startFragmentPage(activity, CrowdfundingIndexFragment.class, null);
                view = "";
                break;
            case "invite":
                startPage(activity, ShareGiftActivity.class, null);
                view = "";
                break;
            case "taste":
                view = "";
                // A missing extra only drops the title; the page still opens.
                if (link.extra != null) {
                    bundle.putString("title", link.extra.typeName);
                }
                bundle.putString("url", NetConfig.H5Host() + "/module/localFlavour.html?isApp=1");
                startPage(activity, CityTasteActivity.class, bundle);
                break;
            case "drank":
            case "gift":
            case "health":
                view = "";
                // These three ids set view even when extra is null. In that case they return true
                // and may record a visit without opening a screen.
                if (link.extra != null) {
                    bundle.putString("tagId", link.extra.typeId);
                    bundle.putString("title", link.extra.typeName);
                    startPage(activity, OtherSightActivity.class, bundle);
                }
                break;
            case "calendar":
                startPage(activity, CalendarActivity.class, null);
                view = "";
                break;
            case "flow":
                // Flow lists need both typeId and typeName. If either is missing, this returns
                // false and nothing is recorded.
                if (link.extra == null || StringUtils.isEmpty(link.extra.typeName) || StringUtils.isEmpty(link.extra.typeId)) {
                    return false;
                }
                bundle.putString("type", link.extra.typeId);
                bundle.putString("title", link.extra.typeName);
                startPage(activity, FlowListActivity.class, bundle);
                // The item id is set before submitAction, so the recorded visit carries the flow
                // type.
                if (param != null) {
                    param.setItemId(link.extra.typeId);
                }
                view = "";
                break;
            case "bargain":
                String url = NetConfig.H5Host() + "/module/bargainList.html";
                // Appends isApp with "&" or "?" depending on whether the built URL already
                // contains a query.
                url += url.contains("?") ? "&isApp=1" : "?isApp=1";
                bundle.putString("url", url);
                startPage(activity, WebViewForBargain.class, bundle);
                view = "";
                break;
        }

        if (view != null) {
            if (param == null) {
                return true;
            }
            submitAction(param.setView(view));

            return true;
        }

        return false;
    }

    private static void submitAction(TrackParams param) {
        AccessTracker.trackFlow(param);
    }


    /**
     * Non-URL linkIds open nothing. For a URL, routeUrl first gets the chance to open a native
     * screen. Otherwise isApp is added for H5 hosts, and the plain WebViewActivity is used unless
     * the link asks for a share icon or the URL carries marketingActivityId.
     */
    private static boolean openLinkWebView(Link link, Activity activity, Bundle bundle) {
        if (UserUtils.isUrl(link.getLinkId())) {
            if (LinkRouter.routeUrl(link.getLinkId(), activity)) {
                return true;
            }
            String url = link.getLinkId();
            if (NetConfig.isH5Host(url)) {
                url += url.contains("?") ? "&isApp=1" : "?isApp=1";
            }
            String path = StringUtils.getPath(url);
            if (!link.showShareIcon() && !url.contains("marketingActivityId")) {
                bundle.putString("url", url);
                startPage(activity, WebViewActivity.class, bundle);
            } else {
                bundle.putString("url", url);
                // The big-gift template opens in the sharing webview with its share icon turned
                // off.
                if (path != null && path.startsWith(BIG_GIFT_PATH)) {
                    bundle.putBoolean("isShowShareIcon", false);
                }
                bundle.putParcelable("link", link);
                startPage(activity, WebViewBigGiftForShare.class, bundle);
            }
            return true;
        }
        return true;
    }


    /**
     * Non-URLs come back unchanged. URLs get the current time in milliseconds as an extra query
     * parameter, so repeated loads produce distinct URLs, and Uri.Builder handles the encoding.
     */
    public static String appendTimestamp(String url) {
        if (!UserUtils.isUrl(url)) {
            return url;
        }
        Uri result = Uri.parse(url);
        Uri.Builder builder = result.buildUpon();
        builder.appendQueryParameter("", String.valueOf(System.currentTimeMillis()));
        return builder.toString();
    }

    /**
     * The user cache is scoped by the current user's id, passed as ContentStore's third argument.
     * These helpers dereference UserSession.getUser(), so they throw NullPointerException if it
     * returns null. saveUserCache always returns true.
     */
    public static boolean saveUserCache(String key, Object value) {
        ContentStore.put(key, value, "" + UserSession.getUser().userId);
        return true;
    }

    public static String loadUserCache(String key) {
        String value = ContentStore.get(key, "" + UserSession.getUser().userId);

        return value;
    }

    public static void removeUserCache(String key) {
        ContentStore.remove(key, "" + UserSession.getUser().userId);
    }

    /**
     * The key is "Collect^<userId>^<entity>^<refId>". Only the stored text "true" means collected;
     * a missing entry or any other value means not collected.
     */
    public static boolean isCollected(int entity, Object refId) {
        return "true".equals(loadUserCache("Collect^" + UserSession.getUserId() + "^" + entity + "^" + refId));
    }

    /**
     * Topic likes use their own "topicLike^…^commentT^" keys, so they never collide with comment
     * likes.
     */
    public static boolean isTopicLiked(Object topicId) {
        return "true".equals(loadUserCache("topicLike^" + UserSession.getUserId() + "^commentT^" + topicId));
    }

    public static void setTopicLiked(Object topicId) {
        saveUserCache("topicLike^" + UserSession.getUserId() + "^commentT^" + topicId, "true");
    }


    /**
     * The same "Like^…^comment^" key is used by markCommentLiked, hasCommentLike and
     * clearCommentLike further down.
     */
    public static boolean isCommentLiked(Object commentId) {
        return "true".equals(loadUserCache("Like^" + UserSession.getUserId() + "^comment^" + commentId));
    }

    public static void removeCommentLike(Object commentId) {
        removeUserCache("Like^" + UserSession.getUserId() + "^comment^" + commentId);
    }

    public static void setCommentLiked(Object commentId) {
        saveUserCache("Like^" + UserSession.getUserId() + "^comment^" + commentId, "true");
    }

    /**
     * Keeps a per-entity counter at "Collect^<userId>^<entity>" alongside the per-item flag.
     * Collecting adds one and sets the flag; uncollecting removes the flag and subtracts one
     * without going below zero. For example, a counter of "3" becomes "4" on collect, and a
     * counter of 0 stays 0 on uncollect.
     */
    public static void setCollected(int entity, Object refId, boolean collect) {
        String collectKey = "Collect^" + UserSession.getUserId() + "^" + entity + "^" + refId;
        String countKey = "Collect^" + UserSession.getUserId() + "^" + entity;

        // There is no duplicate check, so calling with collect true twice for the same refId
        // raises the counter twice.
        int count = StringUtils.toInt(loadUserCache(countKey));
        if (collect) {
            count++;
            saveUserCache(countKey, count + "");
            saveUserCache(collectKey, "true");
        } else {
            removeUserCache(collectKey);
            if (count > 0) {
                count -= 1;
            } else {
                count = 0;
            }
            saveUserCache(countKey, count);
        }
    }

    /**
     * The current local flag decides whether the remove or the add request is sent. The cache and
     * counter only change after a successful response, through setCollected with the opposite
     * value, followed by onCollectChanged. Two taps before the first reply both read the same
     * local flag.
     */
    public static void toggleCollect(final Context context, final int entity, final Object refId, final CollectCallback callback) {
        boolean collected = isCollected(entity, refId);

        Call request;
        if (collected) {
            request = ApiManager.create(FlowApi.class).reduceCollect(entity, refId);
        } else {
            request = ApiManager.create(FlowApi.class).addCollect(entity, refId);
        }
        // Chosen now from the direction of the toggle, so the failure message matches whichever
        // request was sent.
        final int messageId = collected ? R.string.reduce_collect_failure : R.string.collect_failure;
        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable e1) {
                if (context != null) {
                    ToastUtils.show(messageId);
                }
                if (callback != null) {
                    callback.onCollectFailed();
                }
            }

            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                HttpResultModel model;
                if (response == null || response.body() == null) {
                    model = null;
                } else {
                    model = response.body();
                }
                // A missing body or an unsuccessful result calls onCollectFailed without a toast.
                // The toast is shown only on network failure.
                if (model == null || !model.success()) {
                    if (callback != null) {
                        callback.onCollectFailed();
                    }
                } else {
                    setCollected(entity, refId, !collected);
                    if (callback != null) {
                        callback.onCollectChanged(!collected);
                    }
                }
            }
        }, request);
    }

    /**
     * Reports the outcome of toggleCollect. onCollectChanged receives the new state, and
     * onCollectFailed covers both network failures and unsuccessful responses.
     */
    public interface CollectCallback {
        void onCollectChanged(boolean collected);

        void onCollectFailed();
    }

    public static void initTradeSdk() {
        com.alibaba.baichuan.android.trade.AlibcTradeSDK.destory();
    }

    /**
     * Starts the trade SDK asynchronously with the application instance. On success, the Taoke
     * params are set before the caller's onSuccess runs; on failure, the code and message are
     * forwarded unchanged.
     */
    private static void initTradeSdkWithCallback(final com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback callback) {
        com.alibaba.baichuan.android.trade.AlibcTradeSDK.asyncInit(AppApplication.getInstance(), new com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                com.alibaba.baichuan.android.trade.AlibcTradeSDK.setTaokeParams(new com.alibaba.baichuan.android.trade.model.AlibcTaokeParams("", null, null));
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (callback != null) {
                    callback.onFailure(i, s);
                }
            }
        });
    }


    /**
     * Shows the URL in the trade SDK with OpenType.Auto and uses param as the back URL. The result
     * callbacks are empty and the track params map is empty, so outcomes are not reported back.
     */
    private static void openTradePage(Activity activity, String url, String param) {
        HashMap<String, String> trackParams = new HashMap<>();

        com.alibaba.baichuan.android.trade.page.AlibcPage page = new com.alibaba.baichuan.android.trade.page.AlibcPage(url);
        com.alibaba.baichuan.android.trade.model.AlibcShowParams taskCallback = new com.alibaba.baichuan.android.trade.model.AlibcShowParams(
                com.alibaba.baichuan.android.trade.model.OpenType.Auto, false);
        taskCallback.setBackUrl(param);
        com.alibaba.baichuan.android.trade.AlibcTrade.show(activity,
                page, taskCallback, null, trackParams, new com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                    }

                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                    }
                }
        );
    }

    /**
     * If the SDK is already initialized, the page opens directly and no events are posted.
     * Otherwise InitStart is posted, and after initialization InitFinish is posted on both success
     * and failure, so listeners can pair the two events.
     */
    public static void openTradeOrLogin(final Activity activity, final String url, final String param) {
        if (!com.alibaba.baichuan.android.trade.AlibcTradeSDK.initState.isInitialized()) {
            de.greenrobot.event.EventBus.getDefault().post(new TradeEvents.InitStart());
            initTradeSdkWithCallback(new com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback() {
                @Override
                public void onSuccess() {
                    openTradePage(activity, url, param);
                    de.greenrobot.event.EventBus.getDefault().post(new TradeEvents.InitFinish());
                }

                @Override
                public void onFailure(int i, String s) {
                    LogUtils.log("" + s + "" + i);
                    // On failure, the code and message are logged, InitFinish is posted, and a
                    // toast is shown; the page is not opened.
                    de.greenrobot.event.EventBus.getDefault().post(new TradeEvents.InitFinish());
                    ToastUtils.show("");
                }
            });
        } else {
            openTradePage(activity, url, param);
        }
    }

    /**
     * Stores a Boolean object rather than the "true" string, under the same key that
     * hasCommentLike compares with "true".
     */
    public static void markCommentLiked(Object savedId) {
        saveUserCache("Like^" + UserSession.getUserId() + "^comment^" + savedId, Boolean.valueOf(true));
    }

    public static boolean hasCommentLike(Object savedId) {
        return "true".equals(loadUserCache("Like^" + UserSession.getUserId() + "^comment^" + savedId));
    }
    public static void clearCommentLike(Object savedId){
        removeUserCache("Like^" + UserSession.getUserId() + "^comment^" + savedId);
    }


    /**
     * The button shows once displacement passes twice the screen width. For example, with a width
     * of 1080 the threshold is 2160, so 2500 shows the button and 2000 hides it. recyclerView is
     * only null-checked here.
     */
    public static void toggleBackToTopButton(RecyclerView recyclerView, float displacement, View goTopBtn) {
        if(recyclerView == null || goTopBtn == null){
            return;
        }
        if (backToTopThreshold != 0 && displacement > backToTopThreshold) {
            goTopBtn.setVisibility(View.VISIBLE);
        } else {
            goTopBtn.setVisibility(View.GONE);
        }
    }
    public static void scrollToTop(RecyclerView recyclerView){
        if(recyclerView == null){
            return;
        }
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Must run before toggleBackToTopButton can show the button, because it fills in the shared
     * width and the threshold derived from it.
     */
    public static void initScreenMetrics() {
        screenWidth = MapNavigation.getScreenWidth(IApplication.getInstance());
        backToTopThreshold = screenWidth * 2;
    }

    /**
     * Values up to 1000 (by StringUtils.toInt) come back as given. Larger values are rounded digit
     * by digit and shown in thousands with the hundreds digit as one decimal. For example, 1234
     * has last two digits 3 and 4, both under 5, so they become [1,2,0,0] and the result is "1.2".
     * For 1260, the 6 carries into the hundreds to give [1,3,0,0], which shows as "1.3".
     */
    public static String formatCount(Object object) {
        if (object == null) {
            return "";
        }
        String objStr = String.valueOf(object);
        StringBuilder backVal = new StringBuilder();

        if (StringUtils.toInt(objStr) <= 1000) {
            return objStr;
        }
        // Every character is parsed as a digit, so any non-digit character makes Integer.valueOf
        // throw NumberFormatException.
        List<Integer> intList = new ArrayList<>();
        for (char ch : objStr.toCharArray()) {
            intList.add(Integer.valueOf("" + ch));
        }
        int length = intList.size();
        //最后两位都小于5时
        if (intList.get(length - 1) < 5 && intList.get(length - 2) < 5) {
            intList.set(length - 2, 0);
            intList.set(length - 1, 0);
        } else {
            for (int j = length - 1; j >= 0; j--) {
                int val = intList.get(j);
                //大于5时向前进位
                if (val > 5 && j > 0 && j <= length - 3) {
                    if (j < length - 3 && intList.get(length - 3) > 5) {
                        intList.set(j, val);
                        intList.set(j - 1, intList.get(j - 1) + 1);
                    }
                    if (j >= length - 3) {
                        intList.set(j, val);
                        intList.set(j - 1, intList.get(j - 1) + 1);
                    }
                }
                //末两位大于等于5时进位
                if (val >= 5 && j > 0 && j > length - 3) {
                    intList.set(j, 0);
                    intList.set(j - 1, intList.get(j - 1) + 1);
                }
                //倒数第三位以后的都要设置为0
                if (j > length - 3) {
                    intList.set(j, 0);
                }
            }

        }
        for (int a = 0; a < intList.size(); a++) {
            int num = intList.get(a);
            //最前面的不能为0
            if (num == 10 && a > 0) {
                num = 0;
            }
            backVal.append(num);
        }
        // big is the rounded number and small is its hundreds digit. For example, 1300 / 1000
        // gives 1 plus ".3"; a small of 0 drops the decimal, so 2000 gives "2".
        int big = Integer.valueOf(backVal.toString());
        int small = intList.get(length - 3);
        if (small == 0 || small == 10) {
            return big / 1000 + "";
        }
        return big / 1000 + "." + small + "";
    }

    /**
     * Replaces every "/" with "-", so "a/b/c" becomes "a-b-c". Null gives an empty string.
     */
    public static String normalizeSlash(String url) {
        if (url != null) {
            return url.replace("/", "-");
        }else{
            return "";
        }
    }

    /**
     * Does the same checks and extras as startKefuChat but is reachable from outside this class. A
     * null activity does nothing, and a logged-out user goes to login first.
     */
    public static void openKefuChatChecked(Activity activity, Bundle additional){
        if(activity == null){
            return;
        }

        if(!UserSession.isLoggedIn()) {
            UserSession.toLogin(activity);
            return;
        }

        String huanxinId = CacheStore.get("huanxin_id");
        String huanxinPw = CacheStore.get("huanxin_pw");

        if(StringUtils.isEmpty(huanxinId) || StringUtils.isEmpty(huanxinPw) || StringUtils.isEmpty("kefu")){
            ToastUtils.show("正在排队,请稍候...");
            Intent intent = new Intent(activity, InitService.class);
            intent.putExtra("isLogin", true);
            activity.startService(intent);
            return;
        }

        if(additional == null){
            additional = new Bundle();
        }

        additional.putString("id", huanxinId);
        additional.putString("pw", huanxinPw);
        additional.putString("kefu", "kefu");
        additional.putString("nickName", UserSession.getNickName());
        additional.putString("phone", UserSession.getPhone());
        additional.putString("userHeadUrl", LinkRouter.toAbsoluteUrl(UserSession.getHeadUrl()));
        additional.putString("appKey", getAppKey());
        startPage(activity, ChatActivity.class, additional);

    }
    /**
     * Maps an index to one of the eleven background drawables registered below.
     */
    public static class BackgroundPicker {
        /**
         * Drawn once per process in the range 0–99. Within one run the same index always gives the
         * same drawable, but the starting point of the rotation differs between runs.
         */
        private static int randomOffset = new Random().nextInt(100);
        private static SparseArray<String> backgroundMap = new SparseArray<>();

        static {
            backgroundMap.put(R.drawable.bg_888689, "");
            backgroundMap.put(R.drawable.bg_005da4, "");
            backgroundMap.put(R.drawable.bg_00b1cd, "");
            backgroundMap.put(R.drawable.bg_7f853f, "");
            backgroundMap.put(R.drawable.bg_40743c, "");
            backgroundMap.put(R.drawable.bg_cabb69, "cabb69");
            backgroundMap.put(R.drawable.bg_d48b65, "");
            backgroundMap.put(R.drawable.bg_f49d46, "");
            backgroundMap.put(R.drawable.bg_ef8e92, "");
            backgroundMap.put(R.drawable.bg_b15c56, "");
            backgroundMap.put(R.drawable.bg_b989ad, "");
        }

        public static int pickBackground(int index) {
            // SparseArray.keyAt returns keys in ascending id order, not insertion order. For
            // example, an offset of 37 and an index of 5 give 42 % 11 = 9, which is the
            // tenth-smallest drawable id. A negative sum gives a negative remainder, which keyAt
            // cannot accept.
            index = (randomOffset + index) % backgroundMap.size();
            return backgroundMap.keyAt(index);
        }
    }
    /**
     * Unparseable text comes back unchanged. Intervals under a minute, including future times
     * (which give a negative interval), give the fixed text. Under an hour, a day and a week, the
     * result is a bare number of whole minutes, hours or days; anything older returns the original
     * text. For example, 7500 seconds ago gives 7500 / 3600 = "2".
     */
    public static String formatRelativeTime(String time){
        if(time == null){
            return "";
        }
        // The time is parsed in the device's default time zone, with a new formatter on each call.
        SimpleDateFormat format =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long millis;
        try {
            millis = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        Long current = System.currentTimeMillis();
        Long intervals = (current - millis)/1000;
        if(intervals < 60){
            return "刚刚";
        }
        if(intervals < 60*60){
            return  (intervals/60)+"";  //minutes
        }
        if(intervals < 60*60*24){
            return (intervals/3600) + "";   //hours
        }
        if(intervals < 60*60*24*7){
            return (intervals/86400) +"";    //days
        }
        return time;
    }
    /**
     * Uses the same pattern that formatRelativeTime parses, so its output can be fed back into
     * that method.
     */
    public static String currentDateTime(){
        Long current = System.currentTimeMillis();
        Date date = new Date(current);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = simpleDateFormat.format(date);
        return timeStr;
    }
    /**
     * Logged-out users go to login. Long.valueOf throws NumberFormatException for a non-numeric
     * merchantId before any request is sent.
     */
    public static void openMerchantChat(String merchantId,Bundle additional,Activity activity){
        if(!UserSession.isLoggedIn()){
            UserSession.toLogin(activity);
            return;
        }
        ApiManager.enqueue(new Callback<MerchantIdentifier>() {
            @Override
            public void onResponse(Call<MerchantIdentifier> call, Response<MerchantIdentifier> response) {
                // Chat opens only when the reply has an identifier; a failed request or an empty
                // reply does nothing.
                MerchantIdentifier t = response == null ? null : response.body();
                if(t != null  && t.identifier != null){
                    LinkRouter.startChatWithIdentify(activity,additional,t.identifier, "");
                }
            }

            @Override
            public void onFailure(Call<MerchantIdentifier> call, Throwable e) {

            }
        }, ApiManager.create(ShopService.class).getMerchantIdentifier(Long.valueOf(merchantId)));
    }
    /**
     * Drops the decimal part only when the last dot-separated piece is exactly "0". For example,
     * "12.0" gives "12", while "12.50" and "12.00" stay as they are. It returns the first piece,
     * so "1.2.0" gives "1".
     */
    public static String trimTrailingZero(String source){
        if(source == null){
            return "";
        }
        String [] array = source.split("\\.");
        int len = array.length;
        if(len > 1){
            if(array[len - 1].equals("0")){
               return array[0];
            }
        }
        return source;
    }
    /**
     * Trims each end of a dash-separated range, so "10.0-20.0" gives "10-20" and a lone "5.0"
     * gives "5". Any pieces after a second dash are dropped.
     */
    public static String formatRangeText(String source){
        if(source == null){
            return "";
        }
        String [] array = source.split("-");
        int len = array.length;
        if(len > 1){
            return  trimTrailingZero(array[0]) + "-" + trimTrailingZero(array[1]);
        }else{
            return trimTrailingZero(source);
        }
    }
    public static void setWindowAlpha(float alpha,Activity activity){
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // 0.0-1.0
        layoutParams.alpha = alpha;
        // The attributes are read, changed and written back; setAttributes is what applies the new
        // alpha to the window.
        activity.getWindow().setAttributes(layoutParams);
    }
    /**
     * Values below 100000 are printed as they are; larger values give an empty string.
     */
    public static String formatLongCount(long data){
        if(data < 100000)
            return data + "";
        return "";
    }
    public static String formatIntCount(int data){
        if(data < 100000)
            return data + "";
        return "";
    }
    /**
     * Counts over 100 show as "99+"; every other value, including negatives, is printed as it is.
     */
    public static String formatBadge(int count){
        if(count > 100)
            return "99+";
        return "" + count;
    }
    /**
     * Long.valueOf throws NumberFormatException for non-numeric input. Only null or empty input
     * gives an empty string without parsing.
     */
    public static String formatStringCount(String data){
        if(TextUtils.isEmpty(data)){
            return "";
        }
        long val = Long.valueOf(data);
        if(val < 100000)
            return val + "";
        return "";
    }
    public static String formatPlainCount(String data){
        if(TextUtils.isEmpty(data)){
            return "";
        }
        long val = Long.valueOf(data);
        if(val < 100000)
            return val + "";
        return "";
    }
    public static String getAppKey(){
        return "";
    }

    /**
     * 为CDN图片地址追加OSS缩放参数
     */
    public static String buildResizeUrl(String url,int width,int height){

        // URLs outside the CDN host come back unchanged. A null url throws NullPointerException
        // here.
        if(!url.startsWith(NetConfig.cdnHost())){
            return url;
        }
        String prefix = "x-oss-process=image/resize,m_fill,";
        // Size values are appended only when both width and height are greater than 1; otherwise
        // the bare m_fill prefix is used.
        if(width > 1 && height > 1){
            String temp = "" + height + "" + width;
            prefix = "x-oss-process=image/resize,m_fill," + temp;
        }
        if(!url.contains("?")){
            return url + "?" + prefix;
        }
        // With an existing query, the resize parameter goes first and the old query follows after
        // a comma. For example, "<cdn>/a.jpg?v=1" gives "<cdn>/a.jpg?x-oss-process=…,v=1". Only
        // the first two "?" pieces are kept.
        String [] array = url.split("\\?");
        if(array.length > 1){
            return array[0] + "?" + prefix + "," + array[1];
        }else{
            return prefix;
        }
    }

    /** Customer service of the platform, and the seller's own chat. */
    public static final int PLATFORM_SERVICE = 1;
    public static final int MERCHANT_SERVICE = 2;

    /**
     * This method and the ones after it forward to the routines above under other names and add no
     * checks of their own.
     */
    public static boolean handleUrl(String url, Activity activity) {
        return routeUrl(url, activity);
    }

    public static String getKefuAccount() {
        return getAppKey();
    }

    public static String getGoodsUrl(String goodsId) {
        return buildGoodsH5Url(goodsId);
    }

    public static String toAbsolutePath(String url) {
        return toAbsoluteUrl(url);
    }

    public static String normalizeHeadUrl(String url) {
        return toAbsoluteUrl(url);
    }

    public static String buildView(int view) {
        return formatIntCount(view);
    }

    public static String buildComment(int comment) {
        return formatIntCount(comment);
    }

    public static String formatPushTime(String time) {
        return formatRelativeTime(time);
    }

    public static boolean isLiked(Object commentId) {
        return isCommentLiked(commentId);
    }

    public static boolean open(TrackParams param, Activity activity, Link link) {
        return dispatchLinkForActivity(param, activity, link);
    }

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException. The same
     * holds for openSellerChat and openThirdItem.
     */
    public static void openKefu(Context context, Bundle additional) {
        openKefuChatChecked((Activity) context, additional);
    }

    public static void openSellerChat(String sellerId, Bundle additional, Context context) {
        openMerchantChat(sellerId, additional, (Activity) context);
    }

    /** A third-party (Taobao) item opens in the trade SDK. */
    public static void openThirdItem(Context context, String thirdId, String title) {
        // The Taobao item id is passed as the page URL, and the title is passed as the back URL.
        openTradeOrLogin((Activity) context, thirdId, title);
    }

    /**
     * The fragment must be non-null. If it is detached, getActivity() is null and startPage does
     * nothing.
     */
    public static void startPageWithFragment(Fragment fragment, Class<? extends Activity> className, Bundle bundle) {
        startPage(fragment.getActivity(), className, bundle);
    }
}
