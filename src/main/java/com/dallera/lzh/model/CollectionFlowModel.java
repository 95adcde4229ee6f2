package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.e_2;
import com.dallera.lzh.bean.CollectionItem;

import java.util.ArrayList;

public class CollectionFlowModel extends e_2<CollectionItem> {
    public ArrayList<CollectionItem> flows;

    /**
     * getList returns flows itself; null unless the field is assigned.
     */
    @Override
    public ArrayList<CollectionItem> getList() {
        return flows;
    }
}
