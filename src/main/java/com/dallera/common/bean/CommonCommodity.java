/*
 * Holds a product card's data with the price kept as text. limitBuyVisible turns the tag list into
 * a View visibility, and getImg returns the banner image.
 */
package com.dallera.common.bean;

import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.ArrayList;

public class CommonCommodity extends BaseViewModel {

    public long sceneId;
    public long commodityId;
    public String skuId;
    public ArrayList<String> activityTagList;

    public String mainImg;
    public String bannerImg;
    public String commodityTitle;
    public String commodityImg;
    public String commodityDesc;
    public String price;

    public int collect;

    public int limitBuyVisible() {
        // A null list or a missing "限时购" tag gives INVISIBLE, so the slot keeps its space.
        return activityTagList != null && activityTagList.contains("限时购") ? View.VISIBLE : View.INVISIBLE;
    }

    public String getImg() {
        return bannerImg;
    }

    public static class TagJson {
        public int isFlashSale;
    }

    public int position;
}
