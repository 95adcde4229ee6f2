/*
 * List response for crowdfunding items whose getList computes each item's hasHotComment flag
 * before returning the list.
 */
package com.dallera.common.model;

import com.dallera.common.bean.CrowdFundingList;

import java.util.ArrayList;

public class CrowdfundingListModel extends HttpListModel<CrowdFundingList>{

    public ArrayList<CrowdFundingList> crowdfunding;

    @Override
    public ArrayList<CrowdFundingList> getList() {
        // An empty or missing page is reported as null, not as an empty list.
        if (crowdfunding == null || crowdfunding.isEmpty()){
            return null;
        }
        for (CrowdFundingList crowdFundingList : crowdfunding) {
            // The flag is true only with at least two carousel comments, so one comment gives
            // false.
            crowdFundingList.hasHotComment = crowdFundingList.carouselComments != null && !crowdFundingList.carouselComments.isEmpty() &&
                    crowdFundingList.carouselComments.size() > 1;
        }

        return crowdfunding;
    }
}
