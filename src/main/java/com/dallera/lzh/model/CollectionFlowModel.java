/*
 * Lists CollectionItem entries kept in the flows field; getList returns that field directly, or
 * null when it is unset.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.lzh.bean.CollectionItem;

import java.util.ArrayList;

public class CollectionFlowModel extends ListModel<CollectionItem> {
    public ArrayList<CollectionItem> flows;

    @Override
    public ArrayList<CollectionItem> getList() {
        return flows;
    }
}
