/*
 * Holds one order as shown in an order list: amounts, timestamps, state, address, group-buy data
 * and its line items. The helper methods read these fields for display. getItemCount totals the
 * quantities of the items, and showFriendStatus together with getFriendStatus decides whether to
 * show group-buy progress and what text to use. getFirst always hands back an Item, so callers
 * never need a null check.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.io.Serializable;
import java.util.List;

public class MyOrderItem extends BaseViewModel implements Serializable {
    public long orderId;
    public long createtime;
    public String createTimeStr;
    public double total;
    public double actual;
    public String refundtime;
    public String refunddesc;
    /**
     * 卖家id
     */
    public int sellerId;
    /**
     * 订单类型
     */
    public int orderType;
    /**
     * 仓库
     */
    public String warehouse;
    /**
     * 订单经典类型
     */
    public int orderClassic;
    public int isParent;
    /**
     * 父订单id
     */
    public String parentOrderId;
    /**
     * 拼团数据
     */
    public GroupStreamInfoEntity groupStreamInfo;
    /**
     * 是否有子订单
     */
    public boolean hasChildList;
    /**
     * 订单地址
     */
    public OrderAddressEntity orderAddress;
    /**
     * 商品列表
     */
    public List<Item> item;
    public int stateId;
    /**
     * 订单状态
     */
    public String stateName;
    public int timeLeft;
    public int offTime;
    public Object payTypeName;
    public Object logistics;
    public int payType;
    public Object finshdesc;
    public long finshtime;
    public Object subOrder;
    public Object pRemark;
    public String remark;
    public double shipping;
    public double original;
    public int userId;
    public int secret;
    public int source;

    /**
     * Parses each item's number with StringUtils.toInt and sums the results. For example, numbers
     * "2" and "3" give 5. A null or empty list returns 0.
     */
    public int getItemCount() {
        int count = 0;
        if (item != null && !item.isEmpty()) {
            for (Item it : item) {
                count += StringUtils.toInt(it.number);
            }
            return count;
        }
        return 0;
    }

    /**
     * Group-buy orders only, meaning orderClassic equals 2. stateId 20 shows the status, while 10
     * (not above 10) and 60 do not.
     */
    public boolean showFriendStatus() {
        return (orderClassic == 2) && (stateId > 10) && (stateId != 60);
    }

    /**
     * Returns an empty string rather than null when there is no group data, so the result can be
     * displayed directly.
     */
    public String getFriendStatus(){
        return groupStreamInfo != null ? groupStreamInfo.streamStateName : "";
    }

    /**
     * When the list is null or empty, returns a new blank Item. That Item is not added to the
     * list.
     */
    public Item getFirst(){
        return (item != null && !item.isEmpty()) ? item.get(0) : new Item();
    }

    /**
     * streamState is private, so callers learn about it only through canInViteFriends.
     */
    public static class GroupStreamInfoEntity {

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
        private int streamState;
        public String streamStateName;
        public long timeout;

        /**
         * 是否可以邀请好友
         */
        public boolean canInViteFriends() {
            // A streamState of 0, 1 or 2 (or any negative value) allows invitations, and 3 or
            // above does not.
            return streamState < 3;
        }
    }

    public static class OrderAddressEntity extends BaseViewModel {

        public int addressId;
        public long orderId;
        public int userId;
        public int countryId;
        public Object countryName;
        public int provinceId;
        public String provinceName;
        public int cityId;
        public String cityName;
        public int regionId;
        public String regionName;
        public String address;
        public String consignee;
        public String phone;
        public Object zipcode;
        public int isdefault;
        public Object expectDate;
        public Object expectTime;
    }

}
