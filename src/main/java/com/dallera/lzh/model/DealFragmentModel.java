/*
 * Lists DealMessageItem entries stored in rows; getList returns that field as it is, or null if it
 * was never filled.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.lzh.bean.DealMessageItem;

import java.util.ArrayList;

public class DealFragmentModel extends ListModel<DealMessageItem> {

    public ArrayList<DealMessageItem> rows;

    @Override
    public ArrayList<DealMessageItem> getList() {
        return rows;
    }
}
