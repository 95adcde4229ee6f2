/*
 * Same order list as MyOrderList but on the ListModel base, with getList doing the flag update.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.common.bean.MyOrderItem;

import java.util.ArrayList;

public class MyOrderList2 extends ListModel<MyOrderItem> {
    private ArrayList<MyOrderItem> order;
    public boolean hasNextPage;


    public void setOrder(ArrayList<MyOrderItem> order) {
        this.order = order;
    }

    @Override
    public ArrayList<MyOrderItem> getList() {
        //隐藏展开
        if (order != null && !order.isEmpty()) {
            for (MyOrderItem item : order) {
                if (item == null) continue;
                // True only when the order holds two or more items; one item or a null item list
                // leaves it false, so there is nothing to expand.
                item.hasChildList = item.item != null && item.item.size() > 1;
            }
            return order;
        }
        return order;
    }
}
