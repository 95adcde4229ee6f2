/*
 * Order detail for the older API that turns each item into its own one-item order bean.
 */
package com.dallera.order.model;

import com.dallera.common.bean.Item;
import com.dallera.common.bean.Order;
import com.dallera.order.bean.NewMyOrderBean;

import java.util.ArrayList;

/**
 * 旧接口的model
 */

public class OldMyOrderDetailModel extends NewMyOrderDetailModel {
    /**
     * These fields hide the same-named fields of NewMyOrderDetailModel, so the inherited
     * isOldOrder and getList2 read the parent's copies, not these.
     */
    public Order order;
    public ArrayList<Item>item;
    public Order parentOrder;

    /**
     * Items A and B give two beans, each holding one item with that item's remark, shipping,
     * actual, discount and orderId; a null or empty item gives an empty list.
     */
    @Override
    public ArrayList<NewMyOrderBean> getList() {
        ArrayList<NewMyOrderBean> result = new ArrayList<>();
        if (item != null && !item.isEmpty()) {
            for (Item detail : item) {
                NewMyOrderBean bean = new NewMyOrderBean();
                bean.item = new ArrayList<>();
                bean.item.add(detail);
                bean.warehouse = null;
                bean.remark = detail.remark;
                bean.shipping = detail.shipping;
                bean.actual = detail.actual;
                bean.discount = detail.discount;
                bean.orderId = detail.orderId;

                result.add(bean);
            }

            return result;
        }
        return result;
    }
}
