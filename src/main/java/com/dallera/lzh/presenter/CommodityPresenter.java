package com.dallera.lzh.presenter;

import android.app.Activity;

import com.dallera.common.bean.Link;
import com.dallera.lzh.track.PageTracker;
import com.dallera.lzh.util.LinkRouter;

/**
 * Taps on commodities in a list: the tap is tracked for the page type given to recordIndex, and
 * the goods page of the commodity (link = commodity id) opens.
 */
public class CommodityPresenter extends PageTracker {
    private final Activity activity;

    public CommodityPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openLink(String link, int itemId) {
        super.openLink(link, itemId);
        Link goods = new Link();
        goods.setLinkType(3);
        goods.setLinkId(link);
        LinkRouter.dispatchLink(activity, goods);
    }
}
