/*
 * getList always returns null, so this model supplies no list items itself. The nested Brand class
 * declares brand fields, but nothing here ties it to the list element type, RrecommendBrands.
 */
package com.dallera.lzh.model;

import com.dallera.common.model.HttpListModel;
import com.dallera.common.model.IndexFragmentTopModel;

import java.util.ArrayList;

/**
 * 4个场景  -  更多品牌
 */
public class SightMoreBrandModel extends HttpListModel<IndexFragmentTopModel.RrecommendBrands> {

    @Override
    public ArrayList<IndexFragmentTopModel.RrecommendBrands> getList() {
        return null;
    }

    /**
     * brandName, 品牌名称
     * since,  上架时间
     * brandDesc, 品牌故事
     * brandImg,品牌故事图片
     * brandLogoImg, 品牌Logo
     * brandId
     *
     */
    public static class Brand{

        public String brandDesc;
        public long brandId;
        public String brandImg;
        public String brandLogoImg;
        public String brandName;
        /**
         * isUnion is an int flag not covered by the note above, and since is kept as a string, not
         * a parsed time.
         */
        public int isUnion;
        public String since;
    }
}
