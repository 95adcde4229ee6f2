/*
 * Lists promotions, each with start and end time strings, a type tag, a long id, a name and a
 * description; getList returns promotionList directly.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

public class GoodsPromotionModel extends HttpListModel<GoodsPromotionModel.Promotion> {

    public ArrayList<Promotion> promotionList;

    @Override
    public ArrayList<Promotion> getList() {
        return promotionList;
    }

    public static class Promotion extends BaseViewModel {

        public String endtime;
        public String promotionTypeTag;
        public long promotionId;
        public String starttime;
        public String promotionDesc;
        public String promotionName;

        /**
         * Joins the raw start and end strings with a dash, so "a" and "b" give "a-b", and a null
         * end prints as "null".
         */
        public String getTime() {
            return starttime + "-" + endtime;
        }
    }
}
