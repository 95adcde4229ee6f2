/*
 * Carries discovery commodities plus a brand list that reuses DiscoveryCategoryModel.BrandsEntity;
 * getData returns only the commoditys field, so brands stay outside the list.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev.model.ListDataModel;
import com.dallera.lzh.bean.DiscoveryGoods;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryGoodsModel extends ListDataModel<DiscoveryGoods> {

    public ArrayList<DiscoveryCategoryModel.BrandsEntity> brands;
    public ArrayList<DiscoveryGoods> commoditys;

    @Override
    public List<DiscoveryGoods> getData() {
        return commoditys;
    }
}
