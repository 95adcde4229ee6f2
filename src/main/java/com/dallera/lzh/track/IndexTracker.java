/*
 * Builds exposure and click events for index sections whose path depends on the task type. Only
 * types 2 and 6 are tracked, and brand clicks also navigate.
 */
package com.dallera.lzh.track;

import android.app.Activity;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Link;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.util.LinkRouter;

public class IndexTracker {

    /**
     * item 曝光
     */
    public void trackItemExposure(int taskType, int position){
        TrackParams trackParams = null;
        // Types 6 and 2 differ in path and type but share the view; any other type sends nothing.
        switch (taskType){
            case 6:
                trackParams = new TrackParams().appendFrom("x4027.p2023."+position).setType("x4027").setView("x4026");
                break;
            case 2:
                trackParams = new TrackParams().appendFrom("x4019.p2001."+position).setType("x4019").setView("x4026");
                break;
        }
        if(trackParams != null) {
            AccessTracker.trackFlow(trackParams);
        }
    }


    /**
     * 点击推荐品牌
     */
    public void trackBrandClick(Activity activity, int taskType, IndexFragmentTopModel.RrecommendBrands brand){
        TrackParams trackParams = null;
        switch (taskType){
            case 6:
                trackParams = new TrackParams().appendFrom("x4027.p2023."+brand.position).setType("x4027").setItemIdNumber(brand.brandId);
                break;
            case 2:
                trackParams = new TrackParams().appendFrom("x4019.p2002."+brand.position).setType("x4019").setItemIdNumber(brand.brandId);
                break;
            // Untracked task types return before navigation, so the brand page opens only for
            // types 6 and 2.
            default:
                return;
        }

        Link link = new Link();
        link.setLinkType(2);
        link.setLinkId(""+brand.brandId);

        // Tracking and navigation go together: LinkRouter receives the params along with a link
        // carrying the brand ID as a string.
        LinkRouter.dispatchLinkForActivity(trackParams,activity,link);
    }

    /**
     * 点击标签
     */
    public void trackTagClick( int taskType, FourSightDataBannerModel.Tags tags){
        TrackParams trackParams = null;
        // Only type 2 tags are tracked, with the tag's position in the path and its ID as the item
        // number.
        switch (taskType){
            case 2:
                trackParams = new TrackParams().appendFrom("x4019.p2001."+tags.position).setType("x4019").setView("x4024").setItemIdNumber(tags.tagId);
                break;
        }

        if(trackParams != null) {
            AccessTracker.trackFlow(trackParams);
        }
    }

}
