/*
 * Index page response that groups banners, one tagged group of commodities and a list of
 * recommended flows. Both nested view models are plain field holders with no logic.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Banner;
import com.dallera.common.bean.Commodity;

import java.util.ArrayList;

public class CrowdfundingIndexModel extends HttpResultModel {

    public ArrayList<Banner> banner;
    /**
     * This is a single tagged group, not a list, unlike the fields around it.
     */
    public TagGoods encoreTagCommoditys;
    public ArrayList<RecommendFlow> recommendFlows;

    public static class TagGoods extends BaseViewModel {
        public int tagId;
        public String tagName;
        public ArrayList<Commodity> encoreCommoditys;

    }

    public static class RecommendFlow extends BaseViewModel{
        public String flowId;
        public String flowTitle;
        public String flowImg;
    }
}
