package com.dallera.common.model;

import com.dallera.common.bean.Address;
import com.dallera.common.bean.Item;
import com.dallera.common.bean.Order;

import java.util.ArrayList;

/**
 * One order with its delivery address and goods lines.
 */
public class OrderDetail {
    private Order order;
    private Address orderAddress;
    private ArrayList<Item> item;

    public Order getOrder() {
        return order;
    }

    public Address getOrderAddress() {
        return orderAddress;
    }

    public ArrayList<Item> getItem() {
        return item;
    }
}
