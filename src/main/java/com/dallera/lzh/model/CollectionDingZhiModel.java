/*
 * Lists CollectionItem entries kept in the crowdfundings field, which getList returns directly, or
 * null when it is unset.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.lzh.bean.CollectionItem;

import java.util.ArrayList;

public class CollectionDingZhiModel extends ListModel<CollectionItem> {

    public ArrayList<CollectionItem> crowdfundings;

    @Override
    public ArrayList<CollectionItem> getList() {
        return crowdfundings;
    }
}
