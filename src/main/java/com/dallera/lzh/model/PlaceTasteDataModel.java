/*
 * Holds a page's banners, brands, flows and two commodity lists, but getList hands only
 * recommendList to the list; the other fields are read directly.
 */
package com.dallera.lzh.model;

import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.HttpListModel;
import com.dallera.common.model.IndexFragmentTopModel;

import java.util.ArrayList;

/**
 * 出品味
 */
public class PlaceTasteDataModel extends HttpListModel<CommonCommodity> {

    public ArrayList<FourSightDataBannerModel.Banner> banners;
    public ArrayList<IndexFragmentTopModel.RrecommendBrands> brands;
    public ArrayList<CommonCommodity> commodityInfoMoList;
    public ArrayList<CommonCommodity> recommendList;
    public ArrayList<FlowModel.FlowsEntity> flows;
    @Override
    public ArrayList<CommonCommodity> getList() {
        // May return null, and commodityInfoMoList is not merged in here, unlike the scene models
        // that combine both lists.
        return recommendList;
    }
}
