/*
 * One order with its amounts held as strings and its goods in item.
 */
package com.dallera.order.bean;

import com.dallera.common.bean.Item;
import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

/**
 * 我的订单model
 */
public class NewMyOrderBean extends HttpListModel<Item> {
    public String remark;//订单备注
    public String orderId;
    // 运费
    public String shipping;
    public String warehouse;

    public String discount;

    public String actual;

    public ArrayList<Item>item;

    /**
     * Serves item directly, so the list is null until item is set.
     */
    @Override
    public ArrayList<Item> getList() {
        return item;
    }
}
