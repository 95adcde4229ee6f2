/*
 * Order detail that handles two response shapes: old responses put goods in item, newer ones put
 * sub-orders in orders, and getList picks between them.
 */
package com.dallera.order.model;

import com.dallera.common.bean.Address;
import com.dallera.common.bean.Item;
import com.dallera.common.bean.Order;
import com.dallera.common.model.HttpListModel;
import com.dallera.order.bean.NewMyOrderBean;

import java.util.ArrayList;

public class NewMyOrderDetailModel extends HttpListModel<NewMyOrderBean> {
    public Order order;
    //地址
    public Address orderAddress;
    //商品列表(旧订单)
    public ArrayList<Item> item;
    //订单列表
    public ArrayList<NewMyOrderBean> orders;
    //父订单
    public Order parentOrder;

    /**
     * A non-empty item wins, e.g. three items give one bean holding all three; otherwise orders is
     * returned, which may be null.
     */
    @Override
    public ArrayList<NewMyOrderBean> getList() {
        if (isOldOrder()) {
            return getList2();
        }

        return orders;
    }

    /**
     * 是否为旧的订单详情
     */
    public boolean isOldOrder() {
        return item != null && !item.isEmpty();
    }

    /**
     * Returns a list that is empty when item is null or empty; the single bean gets a copy of the
     * item list and a null warehouse.
     */
    public ArrayList<NewMyOrderBean> getList2() {
        ArrayList<NewMyOrderBean> result = new ArrayList<>();
        if (item != null && !item.isEmpty()) {
                NewMyOrderBean bean = new NewMyOrderBean();
                bean.item = new ArrayList<>();
                bean.item.addAll(item);
                bean.warehouse = null;

                result.add(bean);
            return result;
        }
        return result;
    }
}
