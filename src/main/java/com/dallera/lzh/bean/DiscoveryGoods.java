/*
 * Holds a goods entry's display fields and turns some into view state: a visibility constant from
 * its activity tags, and two checks on source and from.
 */
package com.dallera.lzh.bean;

import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.model.DiscoveryCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryGoods extends BaseViewModel {
    public String bannerImg;
    public String commodityId;
    public String skuId;
    public String collect;
    public String commodityTitle;
    public String price;
    public String brandId;
    public ArrayList<String> activityTagList;
    public List<DiscoveryCategoryModel.BrandsEntity> header;

    public int from;
    public int source;

    /**
     * Gives View.INVISIBLE, not GONE, when the list is null or lacks the tag 限时购, so the tag's
     * space stays reserved in the layout.
     */
    public int limitBuyVisible() {
        if (activityTagList != null && activityTagList.contains("限时购"))
            return View.VISIBLE;
        return View.INVISIBLE;
    }

    public boolean isVisibleLzhSelf() {
        return source == 1 && from == 1;
    }

    public boolean isBusinessesGet() {
        return source == 1 && from == 2;
    }
}
