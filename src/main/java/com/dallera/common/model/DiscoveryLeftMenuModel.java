package com.dallera.common.model;

import com.dallera.common.bean.HotSuggestBean;

import java.util.List;

/**
 * Plain holder for the category list of HotSuggestBean entries, with no logic.
 */
public class DiscoveryLeftMenuModel {

    public List<HotSuggestBean> categorys;

}
