/*
 * Holds trade notifications for a list. getList returns rows, or a new empty list when rows is
 * null, so the @NotNull return holds. Each TradeMessage carries a msgType code matching one of the
 * four static constants, plus four detail fields, one per notification kind.
 */
package com.dallera.lzh.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import top.talrator.irecyclerview.ListResponse;

/**
 * 交易通知model
 */

public class TradeMessageModel implements ListResponse<TradeMessageModel.TradeMessage> {

    /**
     * These codes match the msgType values 1 to 4; they are not final, so other code can reassign
     * them.
     */
    public static int realTimeTradingType = 1;
    public static int newOrderType = 2;
    public static int joinShopType = 3;
    public static int orderSendType = 4;

    public ArrayList<TradeMessage> rows;

    @NotNull
    @Override
    public ArrayList<TradeMessage> getList() {
        // When rows is null, the empty list returned is not stored, so items added to it are lost
        // on the next call.
        return rows == null ? new ArrayList<>() : rows;
    }

    /**
     * These are inner, non-static classes: each instance is bound to an enclosing
     * TradeMessageModel, so creating one needs a model instance.
     */
    public class TradeMessage {
        public String shopUserId;
        public String msgTitle;    //消息标题
        public String pushTime;    //消息推送时间
        public String pushTimeStr; //消息推送时间（字符串时间）
        public String msgContent;  //消息内容
        public String linkId;  //类型id
        public int linkType;   //消息跳转url类型
        public int msgType;    //消息类型  1实时交易  2新订单通知  3入驻申请通知  4发货通知
        public String dataJson; // 对象Json

        public RealTimeTrade realTimeTrade;
        public NewOrder newOrder;
        public JoinShopNotify joinShopNotify;
        public OrderSendNotify orderSendNotify;

        public String orderId;
    }

    public class RealTimeTrade {
        public String tradeDateTime;     // 交易时间
        public String tradeType;         // 交易类型
        public String curAmount;         // 当前余额
        public String remark;            // 交易详情
    }

    public class NewOrder {
        public String balDateTime;      // 结算时间
        public String tradeType;         // 交易类型
        public String balAmount;         // 结算金额
        public String remark;            // 交易详情
    }

    public class JoinShopNotify {
        public String userName;         // 联系人
        public String wechatName;      // 微信号
        public String phone;            // 手机号
        public String remark;            // 详细信息
    }

    public class OrderSendNotify {
        public String sendDateTime;        // 发货时间
        public String deliverName;           // 快递名称
        public String deliverNum;            // 快递单号
        public String remark;               // 发货清单
    }

}
