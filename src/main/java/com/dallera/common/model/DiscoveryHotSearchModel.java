package com.dallera.common.model;

import com.dallera.common.bean.DiscoveryHotSearchBean;

import java.util.ArrayList;

/**
 * Plain holder for the list of hot search tags, with no logic.
 */
public class DiscoveryHotSearchModel {

    public ArrayList<DiscoveryHotSearchBean> tags;
}
