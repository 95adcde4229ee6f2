/*
 * Holds one order, with most amounts and times stored as strings. State is kept as a numeric
 * stateId and exposed as an OrderStatus through getStatus. Some fields are package-private and are
 * reached from outside the package only through their getters and setters. Others are public with
 * no accessors. Group-buy invitation data sits in the nested GroupStreamInfo. Parent and child
 * orders are linked through parentOrderId and isParent.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.action.OrderStatus;

public class Order extends BaseViewModel {
    /**
     * Fields with no modifier are package-private. Code in other packages must use the accessors
     * below.
     */
    String createtime;
    String orderId;
    String remark;
    String shipping;
    /**
     * Source for getStatus. Reading it again after the first getStatus call does not change the
     * cached status.
     */
    int stateId;
    String stateName;
    long offTime;
    int orderClassic;
    String refunddesc;
    String refundtime;
    String actual;
    /**
     * Money and countdown values are strings here, unlike the doubles and ints used in
     * MyOrderItem, so callers must parse them before doing arithmetic.
     */
    public String total;
    public String timeLeft;
    String createTimeStr;
    public String discount;
    public int afterSale;
    public String sellerId;
    public String original;
    public int orderType;
    public String warehouse;
    /**
     * 拼团邀请信息
     */
    public GroupStreamInfo groupStreamInfo;

    /**
     * Same fields as MyOrderItem.GroupStreamInfoEntity, but streamState is public and there is no
     * invitation helper.
     */
    public static class GroupStreamInfo extends BaseViewModel {
        public long streamId;
        public String streamIdStr;
        public int groupId;
        public long orderId;
        public int userId;
        public int state;
        public String streamDesc;
        public Object headurl;
        public Object stateName;
        public long createTime;
        public Object userName;
        public int nowPerson;
        public int groupPerson;
        public int streamState;
        public String streamStateName;
        public long timeout;
    }
    /**
     * 订单状态
     */
    private OrderStatus _status;

    /**
     * 父订单id
     */
    public String parentOrderId;
    /**
     * 是否有子订单
     */
    public int isParent;

    /**
     * Converts stateId with OrderStatus.fromStateId on the first call and caches the result.
     * setStateId does not clear the cache, so later calls keep returning the status from the
     * stateId seen the first time.
     */
    public OrderStatus getStatus() {
        if(_status == null) {
            _status = OrderStatus.fromStateId(stateId);
        }
        return _status;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
    /**
     * 订单经典类型
     */
    public int getOrderClassic() {
        return orderClassic;
    }

    public void setOrderClassic(int orderClassic) {
        this.orderClassic = orderClassic;
    }

    public String getActual() {
        return actual;
    }

    /**
     * total is public and has no setter, so it is assigned directly.
     */
    public String getTotal() {
        return total;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public long getOffTime() {
        return offTime;
    }

    public void setOffTime(long offTime) {
        this.offTime = offTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getRefunddesc() {
        return refunddesc;
    }

    public void setRefunddesc(String refunddesc) {
        this.refunddesc = refunddesc;
    }

    public String getRefundtime() {
        return refundtime;
    }

    public void setRefundtime(String refundtime) {
        this.refundtime = refundtime;
    }

    public String getWarehouse() {
        return warehouse;
    }
    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }
}
