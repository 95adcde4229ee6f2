/*
 * Order list response on the ListDataModel base; getData flags each order whose item list has more
 * than one entry, then returns the same list object.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev.model.ListDataModel;
import com.dallera.common.bean.MyOrderItem;

import java.util.ArrayList;

public class MyOrderList extends ListDataModel<MyOrderItem> {
    private ArrayList<MyOrderItem> order;
    public boolean hasNextPage;

    @Override
    public ArrayList<MyOrderItem> getData() {
        //隐藏展开
        if (order != null && !order.isEmpty()) {
            for (MyOrderItem item : order) {
                if (item == null) continue;
                // Recomputed on each call; null orders are skipped, and a null or empty list is
                // returned as is.
                item.hasChildList = item.item != null && item.item.size() > 1;
            }
            return order;
        }
        return order;
    }

    public void setOrder(ArrayList<MyOrderItem> order) {
        this.order = order;
    }
}
