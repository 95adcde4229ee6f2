/*
 * Turns clicks on the home feed and its header blocks into navigation and tracking. Most handlers
 * build a Link from a linkId and a numeric linkType and pass it with a TrackParams to
 * LinkRouter.dispatchLinkForActivity. The others put ids or URLs into a Bundle and open a page
 * directly. The shared activity, fragment and HomeTracker come from the constructor, and tabIndex
 * picks the tracking path for flow clicks. The class also has a date helper for the flow age check
 * and hooks to reload the fragment.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.CrowdFundingList;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.track.HomeTracker;
import com.dallera.lzh.ui2.activity.AllFlowActivity;
import com.dallera.lzh.ui2.activity.CommentListActivity;
import com.dallera.lzh.ui2.activity.FlowListActivity;
import com.dallera.lzh.ui2.activity.FlowPictureActivity;
import com.dallera.lzh.ui2.activity.PlayVideoActivity;
import com.dallera.lzh.ui2.activity.TopicDetailsActivity;
import com.dallera.lzh.ui2.activity.TopicListActivity;
import com.dallera.lzh.ui2.activity.WebViewForBrand;
import com.dallera.lzh.ui2.activity.WebViewForFlow;
import com.dallera.lzh.ui2.fragment.IndexFragment;
import com.dallera.lzh.util.LinkRouter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 首页flow列表
 */
public class FlowPresenter extends EntryActionsBase {

    /**
     * This is created only by the two constructors that take an activity. With the no-argument
     * constructor it stays null, so handlers that call the tracker need one of the other
     * constructors.
     */
    private HomeTracker tracker;

    private Activity activity;

    private IndexFragment fragment;

    /**
     * Passed to the tracker to build the page code and source path for flow clicks. The default is
     * tab 0.
     */
    private int tabIndex = 0;

    public int pageIndex = 0;

    /**
     * This leaves activity, fragment and tracker null. Handlers that check the activity then
     * return early.
     */
    public FlowPresenter() {

    }

    public FlowPresenter(Activity activity) {
        this.activity = activity;
        initTracker();
    }

    /**
     * Pairing the activity with the home fragment gives a tracker bound to that fragment.
     * onVideoClick and refreshFragment also need the fragment.
     */
    public FlowPresenter(Activity activity, IndexFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        initFragmentTracker();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    private void initFragmentTracker() {
        tracker = new HomeTracker(activity, fragment);
    }

    private void initTracker() {
        tracker = new HomeTracker(activity);
    }

    /**
     * 设置tab位置
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * 广告活动点击
     */
    public void onBannerClick(IndexFragmentTopModel.BannerActivityEntity bannerActivity) {
        if (activity == null || bannerActivity == null) {
            return;
        }

        Link link = new Link();
        link.setLinkId(bannerActivity.activityLink);
        // The banner's activityLink is sent with a fixed link type of 7.
        link.setLinkType(7);

        // sy 首页
        TrackParams params = new TrackParams().appendFrom("i5867.b2282").setType("i5867");
        LinkRouter.dispatchLinkForActivity(params, activity, link);
    }

    /**
     * 点击flowImage
     *
     * @param linkId
     * @param index  图片位置
     */
    public void onFlowImageClick(String linkId, int index, FlowModel.FlowsEntity flow) {
        // An empty linkId ends the call. A non-null flow is also required, because its position
        // goes into the tracking source. For example, position 2 and image index 1 give a source
        // ending in ".2.1".
        if (StringUtils.isEmpty(linkId)) {
            return;
        }
        Link link = new Link();
        link.setLinkId(linkId);
        link.setLinkType(3);
        if (flow != null) {
            TrackParams params = new TrackParams();
            // sy 首页
            LinkRouter.dispatchLinkForActivity(params.appendFrom("i5867.f8283." + flow.position + "." + index).setType("i5867"), activity, link);
        }
    }


    /**
     * 发现分类点击
     */
    public void onSortClick(NewDiscoverySort sort, int position) {
        if (activity == null || sort == null) {
            return;
        }

        Link link = new Link();
        // The sort entry supplies the whole link: type, id, display name and extra. The tap
        // position is appended to the tracking source.
        link.setLinkType(sort.linkType);
        link.setLinkId(sort.linkId);
        link.linkName = sort.linkName;
        link.extra = sort.extra;
        // sy 首页
        TrackParams params = new TrackParams().appendFrom("i5867.p1000." + position).setType("i5867");
        LinkRouter.dispatchLinkForActivity(params, activity, link);

    }

    /**
     * 点击分享
     *
     * @param flow 好货对象
     */
    public void onShareFlow(final FlowModel.FlowsEntity flow) {
        if (activity == null || flow == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("id", flow.flowId);
        // The share page URL is built on the H5 host and ends with the flow id. For example,
        // flowId 42 gives "...isApp=1&flowId=42".
        bundle.putString("url", NetConfig.H5Host() + "/album/share/album-share.html?isApp=1&flowId=" + flow.flowId);
        LinkRouter.startPage(activity, WebViewForFlow.class, bundle);
        tracker.onShareFlow(flow);

    }

    /**
     * 点击好货
     *
     * @param flow 好货对象
     */
    public void onFlowClick(final FlowModel.FlowsEntity flow) {
        if (flow == null || activity == null) {
            return;
        }

        // The tracker's path and page code depend on the current tab. When the host is
        // FlowListActivity, a fixed code plus the flow position replaces both.
        String from = tracker.flowPath(flow, tabIndex);
        String type = tracker.pageCode(tabIndex);

        if (activity instanceof FlowListActivity) {
            from = "t3598." + flow.position;
            type = "t3598";
        }

        // Model 2 opens the native picture page and records the flow view. The return stops it
        // from falling through to the link dispatch below.
        if (flow.model == 2) {
            Bundle bundle = new Bundle();
            bundle.putLong("id", flow.flowId);
            LinkRouter.startPage(activity, FlowPictureActivity.class, bundle);
            AccessTracker.trackFlow(withChannel(new TrackParams().appendFrom(from).setType(type).setView("q7729")).setItemIdNumber(flow.flowId));
            return;
        }

        // Models 1 and 4 open the same share web page as onShareFlow, with a different view code
        // in the tracking.
        if (flow.model == 1 || flow.model == 4) {
            Bundle bundle = new Bundle();
            bundle.putLong("id", flow.flowId);
            bundle.putString("url", NetConfig.H5Host() + "/album/share/album-share.html?isApp=1&flowId="+flow.flowId);
            LinkRouter.startPage(activity, WebViewForFlow.class, bundle);
            AccessTracker.trackFlow(withChannel(new TrackParams().appendFrom(from).setType(type).setView("c8524").setItemIdNumber(flow.flowId)));
            return;
        }

        // Any other model is routed through its flowActive link, which carries the share fields
        // along. Without flowActive the click has no effect.
        Link link = null;
        if (flow.flowActive != null) {
            link = new Link();
            link.setLinkId(flow.flowActive.linkId);
            link.setLinkType(flow.flowActive.linkType);
            link.shareImg = flow.flowActive.shareImg;
            link.shareContent = flow.flowActive.shareDesc;
            link.shareTitle = flow.flowActive.shareTitle;
            link.shareUrl = flow.flowActive.shareUrl;
        }

        if (link != null) {
            LinkRouter.dispatchLinkForActivity(withChannel(new TrackParams().appendFrom(from).setType(type)), activity, link);
        }
    }

    /**
     * On FlowListActivity this adds that screen's flowType as the tracking id. On other hosts the
     * params are returned as they are.
     */
    private TrackParams withChannel(TrackParams param) {
        if (activity instanceof FlowListActivity) {
            FlowListActivity flowListActivity = (FlowListActivity) activity;
            return param.setId(flowListActivity.flowType);
        }

        return param;
    }



    /**
     * 点击打开评论
     */
    public void onFlowComment(final FlowModel.FlowsEntity flow) {
        if (activity == null || flow == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("id", flow.flowId);
        // The comment list receives the flow id together with the fixed type value 101.
        bundle.putInt("type", 101);


        LinkRouter.startPage(activity, CommentListActivity.class, bundle);
    }

    /**
     * 点击众筹活动
     *
     * @param crowd 活动
     */
    public void onCrowdfundingClick(CrowdFundingList crowd) {
        if (activity == null || crowd == null) {
            return;
        }

        Link link = new Link();
        // The numeric crowdfunding id becomes a string by concatenation, and the link type is
        // fixed at 4.
        link.setLinkId(crowd.crowdfundingId + "");
        link.setLinkType(4);

        //sy 首页
        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("i5867.v7191." + crowd.position).setType("i5867"), activity, link);
    }

    public String formatAmount(double amount) {
        // The double is first turned into text with Java's default formatting, so 12.0 becomes
        // "12.0" before LinkRouter trims it.
        return LinkRouter.trimTrailingZero(amount + "") + "";
    }

    /**
     * 打开topic列表
     */
    public void openTopicList() {
        // The list page opens with an empty bundle.
        Bundle bundle = new Bundle();
        if (activity == null) {
            return;
        }
        LinkRouter.startPage(activity, TopicListActivity.class, bundle);
        tracker.openTopicList();
    }


    /**
     * 点击topic
     */
    public void onTopicClick(IndexFragmentTopModel.TopicBean topic) {
        if (topic == null || activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("topicId", topic.topicId);
        LinkRouter.startPage(activity, TopicDetailsActivity.class, bundle);

        tracker.onTopicClick(topic);
    }

    /**
     * 点击日历
     */
    public void onCalendarClick() {
        // This link has a fixed id and type 12. Unlike the other handlers, there is no null check
        // before dispatch.
        Link link = new Link();
        link.setLinkId("calendar");
        link.setLinkType(12);

        //sy
        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("i5867.m1396.2").setType("i5867"), activity, link);
    }

    /**
     * 点击爆品
     *
     * @param com 爆品对象
     */
    public void onCommodityClick(IndexFragmentTopModel.NewCommodities com) {
        if (com == null || activity == null) {
            return;
        }

        Link link = new Link();
        // The commodity id is used both as the string link id and as the numeric item id in the
        // tracking params.
        link.setLinkId(com.commodityId + "");
        link.setLinkType(3);

        //sy 首页
        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("i5867.v7192." + com.position).setType("i5867").setItemIdNumber(com.commodityId), activity, link);
    }

    /**
     * 点击热门分类
     *
     * @param category 热门分类对象
     */
    public void onCategoryClick(IndexFragmentTopModel.MiddleCategories category) {
        if (activity == null || category == null) {
            return;
        }
        Link link = new Link();
        // Only type, id and name are copied from the category, and its position goes into the
        // tracking source.
        link.setLinkType(category.linkType);
        link.setLinkId(category.linkId);
        link.linkName = category.linkName;


        //sy 首页
        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("i5867.v7193." + category.position).setType("i5867"), activity, link);
    }

    /**
     * 点击推荐视频
     */
    public void onVideoClick() {
        if (activity == null || fragment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The video page gets the fragment's flowId as a string under the key "type".
        bundle.putString("type", fragment.flowId + "");
        LinkRouter.startPage(activity, PlayVideoActivity.class, bundle);
        tracker.onVideoClick();
    }

    /**
     * 点击热门品牌
     *
     * @param brand 品牌
     */
    public void onBrandClick(IndexFragmentTopModel.RrecommendBrands brand) {
        if (activity == null || brand == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // The brand page URL comes from LinkRouter, and the brand id is also sent as the tracking
        // label.
        bundle.putString("url", LinkRouter.buildBrandH5Url(brand.brandId + ""));
        LinkRouter.startPage(activity, WebViewForBrand.class, bundle);

        tracker.trackWithLabel(brand.brandId + "");
    }

    /**
     * 历史的好货是否大于3天
     */
    public boolean isOlderThanThreeDays(String flowTime) {
        // A missing time, whether empty or the literal text "null", counts as not old.
        if (!TextUtils.isEmpty(flowTime) && !flowTime.equals("null") && !flowTime.equals("")) {

            long currentTimeMillis = System.currentTimeMillis();
            Date curDate = new Date(currentTimeMillis);
            // Today is formatted in the same "yy-MM-dd" pattern and both strings are reparsed.
            // This compares whole days at midnight and ignores the current time of day.
            SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
            String curDate_s = sdf.format(curDate);
            long ms = dateDiffMillis(curDate_s, flowTime);
            // The difference is divided by 86,400,000 ms per day. A flow time three days before
            // today gives 259,200,000 ms, which is 3, so true. A future time gives a negative
            // value, so false.
            if (ms / (1000 * 60 * 60 * 24) >= 3) {
                return true;

            }
            return false;

        } else {
            return false;
        }
    }

    public long dateDiffMillis(String date1, String date2) {
        // Each call makes its own SimpleDateFormat, since one instance is not safe to share across
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(date1);
            d2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If either string fails to parse, the exception is only printed and the difference is 0,
        // so callers see "same day".
        if (d1 == null || d2 == null) {
            return 0;
        } else {
            // The result is positive when date1 is later than date2.
            return d1.getTime() - d2.getTime();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshFragment() {
        if (fragment == null) {
            return;
        }

        // The tracker is reset before the fragment loads more data.
        tracker.initTracker();
        fragment.loadMore();
    }

    /**
     * 查看全部好货
     */
    public void onAllFlowClick() {
        Bundle bundle = new Bundle();
        LinkRouter.startPage(activity, AllFlowActivity.class, bundle);
        // Once the all-flows page is opened, the tracker is switched to its fragment tracking
        // setup.
        tracker.initFragmentTracker();
    }

    public void trackPage(){
        tracker.trackPage();
    }
}
