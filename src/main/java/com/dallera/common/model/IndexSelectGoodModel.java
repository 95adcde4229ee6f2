/*
 * Selected-goods list response whose getList returns rows of CommonCommodity to the list base
 * class.
 */
package com.dallera.common.model;

import com.dallera.common.bean.CommonCommodity;

import java.util.ArrayList;

public class IndexSelectGoodModel extends HttpListModel<CommonCommodity> {

    public ArrayList<CommonCommodity> rows;

    @Override
    public ArrayList<CommonCommodity> getList() {
        return rows;
    }

    public static class Goods {

        public long commodityId;
        public String commodityName;
        public String price;
        public String commodityBanner;
    }
}
