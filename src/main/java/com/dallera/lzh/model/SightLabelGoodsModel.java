/*
 * Merges a label's commodity lists for paging; getList builds a new list on each call, so the
 * result is never null.
 */
package com.dallera.lzh.model;

import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.model.HttpListModel;
import com.dallera.lzh.ui2.activity.SightLabelGoodsActivity;

import java.util.ArrayList;

/**
 * 标签商品
 */
public class SightLabelGoodsModel extends HttpListModel<CommonCommodity> {

    public ArrayList<CommonCommodity> commodityInfoMoList;
    public ArrayList<CommonCommodity> recommendList;

    @Override
    public ArrayList<CommonCommodity> getList() {

        ArrayList<CommonCommodity> commodities = new ArrayList<>();

        // Uses the static currentPage of SightLabelGoodsActivity. At page 1 or lower
        // commodityInfoMoList comes before recommendList, e.g. 2 plus 8 give 10; later pages hold
        // only the 8 recommendations.
        if (commodityInfoMoList != null && SightLabelGoodsActivity.currentPage <= 1){
            commodities.addAll(commodityInfoMoList);
        }

        if(recommendList!=null){
            commodities.addAll(recommendList);
        }

        return commodities;
    }
}
