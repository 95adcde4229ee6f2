/*
 * Carries one scene's header data (name, big image, detail text) plus its commodity list; getList
 * returns commoditys as received, so it may be null.
 */
package com.dallera.lzh.model;

import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

public class OtherSightGoodsModel extends HttpListModel<CommonCommodity> {

    public String sceneBigImg;

    public String sceneDetailDesc;

    public String sceneName;

    public ArrayList<CommonCommodity> commoditys;

    @Override
    public ArrayList<CommonCommodity> getList() {
        return commoditys;
    }
}
