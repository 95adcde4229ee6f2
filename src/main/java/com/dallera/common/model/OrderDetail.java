/*
 * This is the reply type of ShopService.getOrderDetail. It has no setters, so the order, its items
 * and the address are filled only when the reply is converted, and callers read them through
 * getters.
 */
package com.dallera.common.model;

import com.dallera.common.bean.Address;
import com.dallera.common.bean.Item;
import com.dallera.common.bean.Order;

import java.util.List;

/**
 * One order with its items and delivery address.
 */
public class OrderDetail extends HttpResultModel {

    private Order order;
    private List<Item> item;
    private Address orderAddress;

    public Order getOrder() {
        return order;
    }

    public List<Item> getItem() {
        return item;
    }

    public Address getOrderAddress() {
        return orderAddress;
    }
}
