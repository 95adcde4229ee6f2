/*
 * Handles taps in a DingZhiFragment list. Crowdfunding and commodity items open through the link
 * dispatcher with tracking parameters; recommend flows open an album share web page and log an
 * access event; comment taps open CommentListActivity and log. The tracking source is a page path
 * plus the item position, and the path depends on whether the fragment is a
 * CrowdfundingIndexFragment. Each handler returns early on a null fragment or item.
 */
package com.dallera.lzh.presenter;

import android.os.Bundle;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Commodity;
import com.dallera.common.bean.CrowdFundingList;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.CrowdfundingIndexModel;
import com.dallera.lzh.ui2.activity.CommentListActivity;
import com.dallera.lzh.ui2.fragment.CrowdfundingIndexFragment;
import com.dallera.lzh.ui2.fragment.DingZhiFragment;
import com.dallera.lzh.util.LinkRouter;

public class TrackingRouter {

    private DingZhiFragment fragment;

    public TrackingRouter(DingZhiFragment fragment) {
        this.fragment = fragment;
    }

    public void trackCrowdfunding(CrowdFundingList item) {
        if (fragment == null || item == null) return;

        // For example, a non-index fragment with page 2 and item position 5 gives
        // "c3209.z2918.2.5", while an index fragment gives "c3209.t9739.5".
        String page = fragment instanceof CrowdfundingIndexFragment ?
                "c3209.t9739" :
                "c3209.z2918." + fragment.page;

        Link link = new Link();
        link.setLinkType(4);
        link.setLinkId(item.crowdfundingId + "");

        LinkRouter.dispatchLinkForActivity(
                new TrackParams().appendFrom(page + "." + item.position).setType("c3209"),
                fragment.activity,
                link
        );
    }

    public void trackCommodity(Commodity item) {
        if (fragment == null || item == null) return;

        // The commodity source path is fixed and does not depend on the fragment type.
        Link link = new Link();
        link.setLinkType(3);
        link.setLinkId(item.getCommodityId() + "");

        LinkRouter.dispatchLinkForActivity(
                new TrackParams().appendFrom("c3209.q3520." + item.position).setType("c3209"),
                fragment.activity,
                link
        );
    }

    public void openRecommendFlow(CrowdfundingIndexModel.RecommendFlow item) {
        if (fragment == null || item == null) return;

        // The flow id goes in the query string, and the full URL becomes the id of the type 8
        // link.
        String url = NetConfig.H5Host() + "/album/share/album-share.html?flowId=" + item.flowId;

        Link link = new Link();
        link.setLinkType(8);
        link.setLinkId(url);

        LinkRouter.dispatchLink(fragment.activity, link);

        // The event is logged after the dispatch, with the flow id as the item id.
        AccessTracker.trackFlow(
                new TrackParams().appendFrom("c3209.k9725." + item.position).setType("c3209").setView("c8524").setItemId(item.flowId)
        );
    }

    public void openCrowdfundingComments(CrowdFundingList item) {
        if (fragment == null || item == null) return;

        Bundle bundle = new Bundle();
        // The comments page gets the crowdfunding id under "id" and a fixed type of 4.
        bundle.putLong("id", item.crowdfundingId);
        bundle.putInt("type", 4);
        LinkRouter.startPage(fragment.activity, CommentListActivity.class, bundle);

        // The page path follows the same rule as in trackCrowdfunding.
        String page = fragment instanceof CrowdfundingIndexFragment ?
                "c3209.t9739" : "c3209.z2918." + fragment.page;

        AccessTracker.trackFlow(
                new TrackParams().appendFrom(page + "." + item.position).setType("c3209").setView("g1166").setItemIdNumber(item.crowdfundingId)
        );
    }

    public String formatDouble(double value) {
        // The double is first turned into Java's default string form, so 12.0 becomes "12.0"
        // before trimming.
        return LinkRouter.trimTrailingZero(value + "") + "";
    }

    public String formatString(String value) {
        // Appending "" makes the result a String, and turns a null result into "null".
        return LinkRouter.trimTrailingZero(value) + "";
    }
}
