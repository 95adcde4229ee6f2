/*
 * Order detail whose goods are nested two levels deep in sub-orders. getList flattens them into
 * one list of goods and marks every item after the first in each inner group as visible. address
 * and the amount strings sit alongside the nested data.
 */
package com.dallera.order.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.HttpListModel;
import com.dallera.common.bean.Address;
import com.dallera.order.bean.OrderDetailCoupon;
import com.dallera.order.bean.OrderDetailSubOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情接口模型model
 */
public class OrderDetailModel extends HttpListModel<OrderDetailSubOrderItem> {
    /**
     * Outer level of the nesting; each entry has its own subOrder list one level further down.
     */
    public ArrayList<OrderDetailsEntity> subOrder;
    public Address address;
    private String total;
    private String shipping;
    private String discount;
    private String original;
    private String actual;

    public OrderDetailModel() {
    }

    /**
     * Returns null, not an empty list, when subOrder is null or empty. Every inner subOrder and
     * item list must be non-null, because their sizes are read directly. For example, an inner
     * group with items p, q, r adds p unchanged and adds q and r after setVisible(true).
     */
    @Override
    public ArrayList<OrderDetailSubOrderItem> getList() {
        ArrayList<OrderDetailSubOrderItem> list = new ArrayList<>();
        if (subOrder == null || subOrder.size() <= 0) {
            return null;
        }
        for (int i = 0; i < subOrder.size(); i++) {
            for (int j = 0; j < subOrder.get(i).subOrder.size(); j++) {
                for (int z = 0; z < subOrder.get(i).subOrder.get(j).item.size(); z++) {
                    //第一项之后的商品设为可见
                    if (z >= 1) {
                        OrderDetailSubOrderItem item = subOrder.get(i).subOrder.get(j).item.get(z);
                        item.setVisible(true);
                        list.add(item);
                    } else {
                        list.add(subOrder.get(i).subOrder.get(j).item.get(z));
                    }
                }

            }
        }
        return list;
    }

    /**
     * 一级pojo,返回的数据都是实体类(内部有字段属性)
     */
    public static class OrderDetailsEntity extends BaseViewModel {
        private OrderDetailCoupon coupon;
        private String couponOrderId;
        private float discount;
        private float shipping;
        /**
         * The outer getList reads this field directly, which Java allows for private fields of
         * nested classes.
         */
        private List<OrderDetailsEntityInner> subOrder;
        private String wareHouse;

        /**
         * 二级pojo，返回的都是实体类
         */
        public static class OrderDetailsEntityInner extends BaseViewModel {
            private float shipping;
            private ArrayList<OrderDetailSubOrderItem> item;
            private float total;
            private String warehouse;
            private float actual;
            private float discount;
            private float original;
        }
    }
}
