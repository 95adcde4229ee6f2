package com.talrelin.fastandroiddev3.irecyclerview;

import java.util.ArrayList;

import top.talrator.irecyclerview.ListResponse;

/**
 * Answer of a list request: one page of items.
 */
public abstract class ListModel<T> implements ListResponse<T> {
    public abstract ArrayList<T> getList();
}
