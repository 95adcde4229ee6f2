package com.dallera.order.bean;

/**
 * A goods line of a sub-order; lines after the first of a group are marked visible.
 */
public class OrderDetailSubOrderItem {
    private boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
