/*
 * Holds a set of integer counts (payment, fundraising, delivery, receipt, work order) plus a
 * result code and an untyped error. Each is exposed through plain getters and setters with no
 * checks and no derived values.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class GoodsNumber extends BaseViewModel {

    public int workOrder;// 售后工单 后台特有
    public int getWorkOrder() {
        return workOrder;
    }
    public int getResult() {
        return result;
    }

    public void setWorkOrder(int workOrder) {
        this.workOrder = workOrder;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Unlike workOrder, result is private and reached only through its accessors; it reads 0 until
     * set.
     */
    private int result;
    /**
     * Typed as Object, so callers must check the runtime type before treating it as text or as a
     * structure.
     */
    private Object error;
    private int payment;
    private int fundraising;
    private int delivery;
    private int receipt;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getFundraising() {
        return fundraising;
    }

    public void setFundraising(int fundraising) {
        this.fundraising = fundraising;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public int getReceipt() {
        return receipt;
    }

    public void setReceipt(int receipt) {
        this.receipt = receipt;
    }
}
