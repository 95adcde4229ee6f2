/*
 * Recommended-brands list response; getList passes recommends, typed with IndexFragmentTopModel's
 * parcelable brand class, so these entries share that class's fields and parcel support.
 */
package com.dallera.common.model;

import java.util.ArrayList;

public class IndexRockModel extends HttpListModel<IndexFragmentTopModel.RrecommendBrands> {

    public ArrayList<IndexFragmentTopModel.RrecommendBrands> recommends;

    @Override
    public ArrayList<IndexFragmentTopModel.RrecommendBrands> getList() {
        return recommends;
    }

    public static class Brand {

        public long brandId;
        public String brandName;
        public String since;
        public String brandLogoImg;
        public String brandLogo;
    }
}
