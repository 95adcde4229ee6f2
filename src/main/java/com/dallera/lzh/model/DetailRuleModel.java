/*
 * Lists invite entries, each with a phone, a head image string and an order flag description;
 * getData returns inviteList as it is, or null when it is unset.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev.model.ListDataModel;
import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class DetailRuleModel extends ListDataModel<DetailRuleModel.rewardFromBean> {

    public ArrayList<rewardFromBean> inviteList;

    @Override
    public List<rewardFromBean> getData() {
        return inviteList;
    }

    public static class rewardFromBean extends BaseViewModel {
        public String phone;
        public String headurl;
        public String orderFlagDesc;
    }
}
