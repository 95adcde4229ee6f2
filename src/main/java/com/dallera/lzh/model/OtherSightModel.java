/*
 * Carries a scene page's banners, tags, flows, brands and two commodity lists, and merges the two
 * commodity lists for paging.
 */
package com.dallera.lzh.model;

import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.HttpListModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.ui2.activity.OtherSightActivity;

import java.util.ArrayList;

/**
 * 其他场景
 */
public class OtherSightModel extends HttpListModel<CommonCommodity> {

    public ArrayList<FourSightDataBannerModel.Banner> banners;
    public ArrayList<FourSightDataBannerModel.Tags> tags;
    public ArrayList<FlowModel.FlowsEntity> flows;
    public ArrayList<IndexFragmentTopModel.RrecommendBrands> brands;
    public ArrayList<CommonCommodity> commodityInfoMoList;
    public ArrayList<CommonCommodity> recommendList;
    @Override
    public ArrayList<CommonCommodity> getList() {

        // Builds a new list on each call, so the result is never null even when both source lists
        // are null.
        ArrayList<CommonCommodity> commodities = new ArrayList<>();

        // Reads the shared static page counter on OtherSightActivity. On page 1 or lower the
        // commodityInfoMoList items come first, e.g. 3 of them plus 10 recommendations give 13; on
        // page 2 only the 10 recommendations appear.
        if (commodityInfoMoList != null && OtherSightActivity.currentPage <= 1){
            commodities.addAll(commodityInfoMoList);
        }

        if(recommendList!=null){
            commodities.addAll(recommendList);
        }

        return commodities;
    }
}
