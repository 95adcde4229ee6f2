/*
 * Serializable page model that bundles icons, banners, one banner activity and discovery items.
 * The nested BannerActivity carries link and share text.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Banner;
import com.dallera.common.bean.Commodity;
import com.dallera.common.bean.NewDiscoverySort;

import java.io.Serializable;
import java.util.List;

public class DiscoverySortModel implements Serializable {

    public List<NewDiscoverySort> icons;

    public List<Banner> banner;
    public BannerActivity bannerActivity;
    public List<Commodity> discoverItems;

    public static class BannerActivity extends BaseViewModel implements Serializable {

        public String bannerImg;
        public String activityLink;
        public String shareTitle;
        public String shareImg;
        public String shareDesc;
        public String bannerActivityName;
        /**
         * This field is package-private, unlike the fields beside it, so code outside this package
         * cannot read it directly.
         */
        int bannerActivityId;
    }
}
