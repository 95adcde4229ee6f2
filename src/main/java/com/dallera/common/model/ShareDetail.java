/*
 * Share-page data grouping a crowdfunding entry and a group entry. streamFollow is declared with a
 * wildcard type, so its elements come back as Object and need casting before use.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.List;

public class ShareDetail {

    public CrowdfundingEntity crowdfunding;
    public GroupEntity group;
    public List<?> streamFollow;

    public static class CrowdfundingEntity extends BaseViewModel {

        public int crowdfundingId;
        public int stateId;
        public String title;
        public String subtitle;
        public String introduction;
        public String shareTitle;
        public String shareImg;
        public String stateName;
        public List<String> imgs;
    }

    public static class GroupEntity extends BaseViewModel {

        public int groupPerson;
    }
}
