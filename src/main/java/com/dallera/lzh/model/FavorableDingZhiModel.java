/*
 * Lists FavorableDingZhiBean entries held in crowdfunding, which getList returns as it is, or null
 * when it is unset.
 */
package com.dallera.lzh.model;

import com.dallera.common.model.HttpListModel;
import com.dallera.lzh.bean.FavorableDingZhiBean;

import java.util.ArrayList;

public class FavorableDingZhiModel extends HttpListModel<FavorableDingZhiBean> {
    public ArrayList<FavorableDingZhiBean> crowdfunding;

    @Override
    public ArrayList<FavorableDingZhiBean> getList() {
        return crowdfunding;
    }
}
