/*
 * Lists FavorableGoodsBean entries held in commoditys, which getList returns as it is, or null
 * when it is unset.
 */
package com.dallera.lzh.model;

import com.dallera.common.model.HttpListModel;
import com.dallera.lzh.bean.FavorableGoodsBean;

import java.util.ArrayList;

public class FavorableGoodsModel extends HttpListModel<FavorableGoodsBean> {

    public ArrayList<FavorableGoodsBean> commoditys;

    @Override
    public ArrayList<FavorableGoodsBean> getList() {
        return commoditys;
    }
}
