/*
 * Holds one discovery category page: a detail header with image and name, a brand list,
 * subcategories, and the commodities that serve as the list. Here result and error are both
 * strings, not numbers, and only commoditys reaches getList.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.lzh.bean.DiscoveryGoods;

import java.io.Serializable;
import java.util.ArrayList;

public class DiscoveryCategoryModel extends ListModel<DiscoveryGoods> {

    public String result;
    public String error;
    public DetailEntity detail;
    public ArrayList<BrandsEntity> brands;
    public ArrayList<DiscoveryGoods> commoditys;
    public ArrayList<Category> categorys;

    @Override
    public ArrayList<DiscoveryGoods> getList() {
        return commoditys;
    }

    public static class DetailEntity extends BaseViewModel{

        public String img;
        public String name;
    }

    public static class BrandsEntity extends BaseViewModel{

        public int brandId;
        public String brandImg;
        public String brandName;
        public int since;
    }

    /**
     * Only this nested type is Serializable, so a category can be passed wherever a Serializable
     * value is required.
     */
    public static class Category extends BaseViewModel implements Serializable{

        public String categoryId;
        public String categoryName;
        public String categoryImg;
        public String tagId;
        public String tagName;
    }
}
