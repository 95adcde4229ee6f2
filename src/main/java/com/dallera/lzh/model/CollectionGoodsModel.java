/*
 * Lists CollectionItem entries from the commoditys field; getList returns that field itself, or
 * null if it was never set.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.lzh.bean.CollectionItem;

import java.util.ArrayList;

public class CollectionGoodsModel extends ListModel<CollectionItem> {

    public ArrayList<CollectionItem> commoditys;

    @Override
    public ArrayList<CollectionItem> getList() {
        return commoditys;
    }
}
