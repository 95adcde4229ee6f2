/*
 * Sends click events for the back, collect and share actions of a WebViewForBrand, each tagged
 * with the brandId read from that view at click time. A null view sends nothing.
 */
package com.dallera.lzh.track;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.ui2.activity.WebViewForBrand;

public class WebBrandTracker {

    private WebViewForBrand view;

    public WebBrandTracker(WebViewForBrand view) {
        this.view = view;
    }

    /**
     * 回退按钮
     */
    public void trackBackClick(){
        if(view == null){
            return;
        }
        AccessTracker.trackClick(new TrackParams().appendFrom("b5358.a2048.4").setType("b5358").setId(view.brandId));
    }

    /**
     * 收藏
     */
    public void trackCollectClick(){
        if(view == null){
            return;
        }
        AccessTracker.trackClick(new TrackParams().appendFrom("b5358.a2048.0").setType("b5358").setId(view.brandId));
    }

    /**
     * 分享
     */
    public void trackShareClick(){
        if(view == null){
            return;
        }
        // Only the share event also sets a view code.
        AccessTracker.trackClick(new TrackParams().appendFrom("b5358.a2048.1").setType("b5358").setView("s5658").setId(view.brandId));
    }
}
