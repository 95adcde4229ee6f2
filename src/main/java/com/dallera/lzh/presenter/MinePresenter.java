/*
 * Backs the personal-centre fragment. It fills the fragment's FragmentMeBinding with the login
 * state, nickname, avatar, unread-message badge and per-state order counts, and turns taps into
 * page launches, each usually followed by an analytics event. refreshUserInfo is the central path:
 * it paints what is known locally and, only when logged in, asks the server for order counts. The
 * answer lands in orderCountListener, which stores it in goodsNumber and repaints through
 * updateOrderCounts. The public observable fields are set by updateUnreadBadge and
 * refreshUserInfo.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.talrelin.fastandroiddev.net.ResponseCallback;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.GoodsNumber;
import com.dallera.huanxin.kefu.KefuChat;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserApi;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.FragmentMeBinding;
import com.dallera.lzh.ui.activity.MyOrderActivity;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.ui2.activity.FeedBackActivity;
import com.dallera.lzh.ui2.activity.HelpActivity;
import com.dallera.lzh.ui2.activity.MyAddressListActivity;
import com.dallera.lzh.ui2.activity.MyMsgActivity;
import com.dallera.lzh.ui2.activity.RedPacketActivity;
import com.dallera.lzh.ui2.activity.SettingActivity;
import com.dallera.lzh.ui2.activity.WebViewBusinessCoop;
import com.dallera.lzh.ui2.activity.WebViewForRefund;
import com.dallera.lzh.ui2.fragment.CollectionGoods;
import com.dallera.lzh.ui2.fragment.MeFragment;
import com.dallera.lzh.ui3.publishmaterial.PublishMaterialActivity;
import com.dallera.lzh.ui3.userInfo.UserInfoActivity;
import com.dallera.lzh.util.ActivityLauncher;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import top.talrator.utils.AndroidUtils;
import com.example.tengxunim.manager.LoginManager;
import com.example.tengxunim.media.ChatMediaUtils;

/**
 * 个人中心页面presenter
 */
public class MinePresenter {

    /**
     * Owning fragment. Its binding is always cast to FragmentMeBinding, so the fragment must
     * inflate that binding type or the casts throw.
     */
    private MeFragment fragment;
    /**
     * Copied from the fragment in the constructor and null when no fragment was given; the launch
     * methods pass it on as it is.
     */
    private Activity activity;

    /**
     * Holds the raw cached text from updateUnreadBadge, so it can be null when nothing is cached.
     */
    public android.databinding.ObservableField<String> unreadCount = new android.databinding.ObservableField<>("");
    /**
     * Set to VISIBLE only when the cached unread count parses to 1 or more.
     */
    public android.databinding.ObservableInt msgBadgeVisibility = new android.databinding.ObservableInt(View.GONE);
    /**
     * Follows the login state read in refreshUserInfo: visible when logged in, gone when not.
     */
    public android.databinding.ObservableInt orderBadgeVisibility = new android.databinding.ObservableInt(View.GONE);


    /**
     * With a null fragment both fields stay null. Every method that touches the binding then
     * returns at its fragment null check, while the launch methods still run with a null activity.
     */
    public MinePresenter(MeFragment fragment) {
        if (fragment == null){
            return;
        }
        activity = fragment.activity;
        this.fragment = fragment;
    }

    /*
     * ======================================  加载未读消息数   ======================================
     */

    private void updateUnreadBadge() {
        // The count is cached as text and parsed with StringUtils.toInt, so "3" shows the badge
        // while "0" or a missing value hides it.
        String countText = CacheStore.get("count_push_unread");
        if (countText != null && StringUtils.toInt(countText) >= 1) {
            msgBadgeVisibility.set(View.VISIBLE);
        } else {
            msgBadgeVisibility.set(View.GONE);
        }
        unreadCount.set(countText);
    }

    /*
     * ======================================   加载用户头像和名称   ======================================
     */

    public void openUserInfo() {
        // Opens the profile page directly, with no analytics event, unlike the avatar tap handled
        // in onViewClick.
        LinkRouter.startPage(activity, UserInfoActivity.class, null);
    }

    public void refreshUserInfo() {

        // Read once, so the badge, the nickname, the avatar and the order request below all agree
        // on a single login state.
        boolean login = UserSession.isLoggedIn();

        // Returns before any change when the binding or the header's nickname view is missing; the
        // header image view is not checked on its own.
        if (this.fragment == null || this.fragment.binding == null
                || ((FragmentMeBinding) this.fragment.binding).bottomBar.textView == null){
            return;
        }

        // On logout, the cached order counts are dropped so that updateOrderCounts below hides all
        // four labels instead of showing the previous user's numbers.
        if (!login){
            orderBadgeVisibility.set(View.GONE);
            goodsNumber = null;
        }
        else {
            orderBadgeVisibility.set(View.VISIBLE);
        }
        ((FragmentMeBinding) this.fragment.binding).bottomBar.textView
                .setText(login ? UserSession.getNickName() : AndroidUtils.INSTANCE.getStringResource(activity, R.string.please_login));

        // The bundled default head is shown when logged out or when the session has no head URL.
        // Otherwise the placeholder is set as a view tag before the remote load starts.
        if (!login || StringUtils.isEmpty(UserSession.getHeadUrl())){
            ((FragmentMeBinding) this.fragment.binding).bottomBar.imageView
                    .setImageDrawable(fragment.getResources().getDrawable(R.mipmap.my_head));
        }
        else {
            ((FragmentMeBinding) this.fragment.binding).bottomBar.imageView
                    .setTag(R.string.glide_tag_placeholder, R.mipmap.my_head);
            // The stored head URL is resolved to an absolute URL before it is loaded at 116 by
            // 116.
            String imageUrl = LinkRouter.toAbsoluteUrl(UserSession.getHeadUrl());
            // A missing activity returns here, which also skips the badge and order refresh below.
            if (activity == null){
                return;
            }
            ImageLoader.load(((FragmentMeBinding) this.fragment.binding).bottomBar.imageView, imageUrl, 116, 116);
        }

        // Repaints both badges from local state first: cached unread text and the current
        // goodsNumber, which is null after logout or reload.
        updateUnreadBadge();
        updateOrderCounts();
        if (!login) {
            return;
        }
        // Only a logged-in user gets the network request; its result arrives asynchronously in
        // orderCountListener.
        UserApi.requestOrderStateCount(null, orderCountListener);

    }

    /**
     * Adds the IM unread count, taken only while LoginManager reports a login, to the
     * customer-service unread count. For example, 3 chat messages plus 2 service messages gives a
     * badge of 5.
     */
    public void refreshMessageCount() {
        long count = 0;
        if (LoginManager.loggedIn) {
            count += ChatMediaUtils.getUnreadMessageCount();
        }
        // When no customer-service instance is returned, only the IM count is used.
        KefuChat chat = KefuChat.getInstance("kefu", LinkRouter.getAppKey(), activity);
        if (chat != null) {
            count += chat.getUnreadCount();
        }
        // The counts are gathered before this check, so it only guards the footer views that are
        // written below.
        if (this.fragment == null || this.fragment.binding == null
                || ((FragmentMeBinding) this.fragment.binding).footer == null
                || ((FragmentMeBinding) this.fragment.binding).footer.ivMyKefuNum == null
                || ((FragmentMeBinding) this.fragment.binding).footer.badgeImage == null){
            return;
        }

        // Any positive total shows the badge and hands the total to the number view; otherwise the
        // badge is hidden and the number is reset to 0.
        if (count > 0) {
            if (count > 0 && count < 99) {
                ((FragmentMeBinding) this.fragment.binding).footer.badgeImage.setVisibility(View.VISIBLE);
                ((FragmentMeBinding) this.fragment.binding).footer.ivMyKefuNum.setContent(count);
            } else {
                ((FragmentMeBinding) this.fragment.binding).footer.badgeImage.setVisibility(View.VISIBLE);
                ((FragmentMeBinding) this.fragment.binding).footer.ivMyKefuNum.setContent(count);
            }

        } else {
            ((FragmentMeBinding) this.fragment.binding).footer.badgeImage.setVisibility(View.GONE);
            ((FragmentMeBinding) this.fragment.binding).footer.ivMyKefuNum.setContent(0L);
        }
    }

    /**
     * Resets only the number view; the badge image keeps its current visibility.
     */
    public void clearMessageCount() {
        if (this.fragment == null || this.fragment.binding == null
                || ((FragmentMeBinding) this.fragment.binding).footer == null
                || ((FragmentMeBinding) this.fragment.binding).footer.ivMyKefuNum == null){
            return;
        }
        ((FragmentMeBinding) this.fragment.binding).footer.ivMyKefuNum.setContent(0L);
    }

    /*
     * ======================================  加载订单数   ======================================
     */
    private GoodsNumber goodsNumber;

    /**
     * A null goodsNumber hides all four labels. INVISIBLE keeps their layout space, so the row
     * does not shift. Otherwise each label is visible only for a count above 0. For example,
     * payment 2 and receipt 0 shows "2" on the pay label, while the receive label gets the text
     * "0" but stays hidden.
     */
    private void updateOrderCounts() {

        // Only the title bar is checked; its four labels are assumed present whenever it exists.
        if (this.fragment == null || this.fragment.binding == null
                || ((FragmentMeBinding) this.fragment.binding).titleBar == null){
            return;
        }

        if (goodsNumber == null) {
            ((FragmentMeBinding) this.fragment.binding).titleBar.payLabel.setVisibility(View.INVISIBLE);
            ((FragmentMeBinding) this.fragment.binding).titleBar.receiveLabel.setVisibility(View.INVISIBLE);
            ((FragmentMeBinding) this.fragment.binding).titleBar.shipLabel.setVisibility(View.INVISIBLE);
            ((FragmentMeBinding) this.fragment.binding).titleBar.reviewLabel.setVisibility(View.INVISIBLE);
        } else {
            //待付款
            ((FragmentMeBinding) this.fragment.binding).titleBar.payLabel.setVisibility(goodsNumber.getPayment() > 0 ? View.VISIBLE : View.INVISIBLE);
            //待收货
            ((FragmentMeBinding) this.fragment.binding).titleBar.receiveLabel.setVisibility(goodsNumber.getReceipt() > 0 ? View.VISIBLE : View.INVISIBLE);
            //待发货
            ((FragmentMeBinding) this.fragment.binding).titleBar.shipLabel.setVisibility(goodsNumber.getDelivery() > 0 ? View.VISIBLE : View.INVISIBLE);
            //售后退款
            ((FragmentMeBinding) this.fragment.binding).titleBar.reviewLabel.setVisibility(goodsNumber.getWorkOrder() > 0 ? View.VISIBLE : View.INVISIBLE);

            //待付款数据
            ((FragmentMeBinding) this.fragment.binding).titleBar.payLabel.setText("" + goodsNumber.getPayment());
            //待收货数据
            ((FragmentMeBinding) this.fragment.binding).titleBar.receiveLabel.setText("" + goodsNumber.getReceipt());
            //待发货数据
            ((FragmentMeBinding) this.fragment.binding).titleBar.shipLabel.setText("" + goodsNumber.getDelivery());
            //售后退款数据
            ((FragmentMeBinding) this.fragment.binding).titleBar.reviewLabel.setText("" + goodsNumber.getWorkOrder());
        }
    }

    /**
     * Shared by every order-count request. A failure leaves goodsNumber, and so the labels,
     * unchanged.
     */
    private ResponseCallback orderCountListener = new ResponseCallback() {
        @Override
        public void onFailure(int code, String body, String url) {

        }

        @Override
        public void onSuccess(String body, String url) {
            // Uses the request URL as a filter, so a body from any other endpoint cannot overwrite
            // the order counts.
            if (url.endsWith("/order/state/count.do")) {
                // Whatever the parser returns is stored; a null result hides all four labels in
                // updateOrderCounts.
                goodsNumber = GsonUtils.fromJson(body, GoodsNumber.class);
                updateOrderCounts();
            }
        }
    };

    /*
     * ======================================  处理点击事件   ======================================
     */

    public void onViewClick(View view) {
        // The launcher is created only after this null check.
        if (view == null) {
            return;
        }
        // The matching case picks the target page and logs its event; launcher.start() then runs
        // once after the switch.
        ActivityLauncher launcher = new ActivityLauncher(activity);
        switch (view.getId()) {

            //我的收藏
            case R.id.myCollect:
                launcher.setActivityClass(CollectionGoods.class);
                AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.y3422.4")
                        .setType("p5182").setView("k6904"));
                break;

            //红包
            case R.id.redpackets:
                launcher.setActivityClass(RedPacketActivity.class);
                AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.y3422.3")
                        .setType("p5182").setView("c8161"));
                break;

            // The avatar and the nickname lead to the same profile page.
            case R.id.sd_portrait:
            case R.id.tv_nick_name:
                launcher.setActivityClass(UserInfoActivity.class);
                AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.y3422.1")
                        .setType("p5182").setView("p9188"));
                break;
            case R.id.tv_my_address:
                launcher.setActivityClass(MyAddressListActivity.class);
                AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.x8372.3")
                        .setType("p5182").setView("a3413"));
                break;
            // Before the message list opens, the red-point flag is removed and the cached unread
            // count is set to 0.
            case R.id.msg:
            case R.id.msgText:
                launcher.setActivityClass(MyMsgActivity.class);
                CacheStore.remove("show_red_point_me");
                CacheStore.put("count_push_unread", 0);
                AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.x8372.4")
                        .setType("p5182").setView("m4229"));
                break;
        }
        launcher.start();
    }

    public void openMaterialPublish() {
        PublishMaterialActivity.Companion.start(activity);
    }

    /**
     * orderPosition selects the tab through the "page" extra and is also appended to the tracking
     * source; 2, for example, gives a source ending in ".2".
     */
    public void openOrderList(int orderPosition) {
        ActivityLauncher launcher = new ActivityLauncher(activity);
        launcher.setActivityClass(MyOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("page", orderPosition);
        launcher.setExtras(bundle).start();
        AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.m4852." + orderPosition)
        .setType("p5182").setView("o9955"));
    }

    public void openHelp() {
        LinkRouter.startPage(activity, HelpActivity.class, null);
        AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.x8372.5")
                .setType("p5182").setView("h6180"));
    }

    public void openFeedback() {
        LinkRouter.startPage(activity, FeedBackActivity.class, null);
        AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.x8372.6")
                .setType("p5182").setView("f3574"));
    }

    /**
     * A logged-out user is sent to the login flow instead, and no event is logged for that tap.
     */
    public void openSettings() {
        if (activity == null) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            UserSession.toLogin(activity);
            return;
        }
        LinkRouter.startPage(activity, SettingActivity.class, null);
        AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.y3422.0")
                .setType("p5182").setView("s3334"));
    }

    /**
     * The event is logged whether the conversation opened or the login flow started.
     */
    public void openCustomerService() {
        if (UserSession.isLoggedIn()) {
            LinkRouter.openImConversation(activity);
        } else {
            UserSession.toLogin(activity);
        }

        AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.x8372.0")
                .setType("p5182").setView("c9804"));
    }

    /**
     * Builds fixed share text and a link, then opens the shared share dialog; this tap is logged
     * as a click, not as a flow.
     */
    public void share() {
        ShareParams params = new ShareParams(activity);
        params.setShareUrl("http://www.5jxp.com");
        params.setTitle("下载5+小铺");
        params.setContent("分享5+小铺，分享中国好东西，还能自购省钱分享赚钱");
        params.setShareListener(new ShareDialogView.ShareCallback() {
        });
        ShareDialogs.showShareDialog(activity, params);
        AccessTracker.trackClick(new TrackParams().appendFrom("p5182.x8372.2")
                .setType("p5182").setView("c6294"));
    }

    /**
     * The cooperation page is served from the H5 host, with isApp=1 added to the query.
     */
    public void openBusinessCooperation() {
        Bundle bundle = new Bundle();
        bundle.putString("url", NetConfig.H5Host() + "/assets/templates/zzh-business-cooperate.html?&isApp=1");
        LinkRouter.startPage(activity, WebViewBusinessCoop.class, bundle);
        AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.x8372.7")
                .setType("p5182").setView("x4005"));
    }

    /**
     * Same H5 host as the cooperation page but launched through ActivityLauncher; the page URL
     * goes in the "url" extra.
     */
    public void openRefundList() {
        ActivityLauncher launcher = new ActivityLauncher(activity);
        launcher.setActivityClass(WebViewForRefund.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", NetConfig.H5Host() + "/assets/templates/work-order-list.html?&isApp=1");
        launcher.setExtras(bundle).start();
        AccessTracker.trackFlow(new TrackParams().appendFrom("p5182.m4852.5")
                .setType("p5182").setView("x4002"));
    }

    /** Back on screen: the unread message count may have changed elsewhere. */
    public void resume() {
        refreshMessageCount();
    }

    /**
     * Leaves goodsNumber as it is, so the old counts stay visible until a new server answer
     * arrives.
     */
    public void refresh() {
        refreshUserInfo();
    }

    /** Drops the cached order counts before refreshing, so nothing stale is shown. */
    public void reload() {
        goodsNumber = null;
        refresh();
    }
}
