/*
 * Opens goods links and records the opens, and item positions, in a PageTracker. Only the Activity
 * constructor creates the tracker and sets the activity, so both methods depend on that
 * constructor.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.bean.Link;
import com.dallera.lzh.track.PageTracker;

public class GoodsLinkRouter {

    private Activity activity;
    private PageTracker repository;

    public GoodsLinkRouter(Activity activity) {
        repository = new PageTracker();
        this.activity = activity;
    }

    public GoodsLinkRouter() {
    }

    public void recordIndex(int position) {

        repository.recordIndex(position);
    }

    public void openLink(String linkId, int index) {
        // An empty id means nothing is dispatched and nothing is recorded.
        if (StringUtils.isEmpty(linkId)) return;

        Link link = new Link();
        link.setLinkId(linkId);
        link.setLinkType(3);
        com.dallera.lzh.util.LinkRouter.dispatchLink(activity, link);

        repository.openLink(linkId, index);
    }
}
