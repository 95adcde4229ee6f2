/*
 * Opens a brand page when an item on the more-brands screen is tapped, using a type 2 Link with
 * the brand id. The tracking "from" value appends the item's position, so position 3 gives
 * "x4026.3".
 */
package com.dallera.lzh.presenter;

import com.dallera.common.bean.Link;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.ui2.activity.SightMoreBrandActivity;
import com.dallera.analytics.TrackParams;

/**
 *  更多品牌控制器
 */
public class SightMoreBrandPresenter {
    private SightMoreBrandActivity activity;

    public SightMoreBrandPresenter(SightMoreBrandActivity activity) {
        this.activity = activity;
    }

    public void openBrandLink(IndexFragmentTopModel.RrecommendBrands item) {
        Link link = new Link();
        link.setLinkType(2);
        link.setLinkId(item.brandId + "");
        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("x4026." + item.position)
                .setItemIdNumber(item.brandId)
                .setType("x4026"), activity, link);
    }
}
