/*
 * Paged list of promotion goods; the paging numbers arrive as strings and getList hands out
 * commodityList as is.
 */
package com.dallera.order.model;

import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

public class GoPromotionGoodsModel extends HttpListModel<CommonCommodity> {
    public String pageNum;
    public String pageSize;
    public String pages;
    public String total;
    public String allNum;
    public String notice;
    public String promotionName;
    public String shareName;
    public ArrayList<CommonCommodity> commodityList;

    /**
     * Starts total as an empty string so it is non-null before data arrives.
     */
    public GoPromotionGoodsModel() {
        total = "";
    }

    @Override
    public ArrayList<CommonCommodity> getList() {
        return commodityList;
    }
}
