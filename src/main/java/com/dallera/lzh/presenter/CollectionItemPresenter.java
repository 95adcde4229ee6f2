/*
 * Opens a CollectionItem either as a routed link or as a detail page chosen by its model value,
 * and records tracking for the detail paths. The fallback link type and the Activity come from the
 * constructor, and both methods return early on a null item.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.ui2.activity.FlowPictureActivity;
import com.dallera.lzh.ui2.activity.WebViewForFlow;
import com.dallera.lzh.util.LinkRouter;

/**
 * CollectionItem 的跳转处理
 */
public class CollectionItemPresenter {
    private Activity activity;
    private int defaultLinkType;

    public CollectionItemPresenter(int defaultLinkType, Activity activity) {
        this.activity = activity;
        this.defaultLinkType = defaultLinkType;
    }

    public void openItemLink(CollectionItem item){

        if(item == null)
            return;

        // Items with more than two images use link type 101 whatever defaultLinkType is, so 3
        // images give 101, while 2 images or a null list fall back to the default.
        int linkType = item.imgs != null && item.imgs.size() > 2 ? 101 : defaultLinkType;
        // A resulting type of 0 means there is no link to open, so nothing is dispatched.
        if(linkType == 0)
            return;

        Link link = new Link();
        link.setLinkType(linkType);
        link.setLinkId(item.id+"");

        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("k6904")
                .setType("k6904"), activity, link);
    }

    public void openItemDetail(CollectionItem item) {

        if(item == null || activity == null)
            return;

        // Model 2 opens the native picture page, and models 1 and 4 open a web page. Any other
        // model does nothing, not even tracking.
        if(item.model == 2){

            Bundle bundle = new Bundle();
            bundle.putLong("id", item.id);
            LinkRouter.startPage(activity, FlowPictureActivity.class, bundle);
            AccessTracker.trackFlow(new TrackParams().appendFrom("k6904")
                    .setType("k6904")
                    .setView("q7729")
                    .setItemIdNumber(item.id));
        }else if(item.model == 1 || item.model == 4){

            Bundle bundle = new Bundle();
            bundle.putLong("id", item.id);
            // The id is also put into the flowId parameter of the H5 host URL, so id 7 gives a URL
            // ending in "flowId=7".
            bundle.putString("url", NetConfig.H5Host()+"/album/share/album-share.html?isApp=1&flowId=" + item.id);
            LinkRouter.startPage(activity, WebViewForFlow.class, bundle);
            AccessTracker.trackFlow(new TrackParams().appendFrom("k6904")
                    .setType("k6904")
                    .setView("c8524")
                    .setItemIdNumber(item.id));
        }
    }
}
