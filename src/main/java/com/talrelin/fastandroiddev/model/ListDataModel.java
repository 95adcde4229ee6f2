package com.talrelin.fastandroiddev.model;

import java.util.List;

/**
 * Answer of an old-style list request: its rows.
 */
public abstract class ListDataModel<T> {
    public abstract List<T> getData();
}
