/*
 * Lists CollectionItem entries from the brands field; getList returns that field itself, or null
 * if it was never set.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.lzh.bean.CollectionItem;

import java.util.ArrayList;

public class CollectionBrandModel extends ListModel<CollectionItem> {

    public ArrayList<CollectionItem> brands;

    @Override
    public ArrayList<CollectionItem> getList() {
        return brands;
    }
}
