/*
 * Formats trade message rows for display by mapping each message's msgType to a label and a value
 * for three slots, plus a remark. Labels are fixed strings per type, and values come from
 * whichever typed payload the fragment parsed for that type. For example, a joinShopType row shows
 * "代言人姓名：" with joinShopNotify.userName, then "代言人微信：" with wechatName, then "代言人手机号码：" with
 * phone. Any msgType outside the four known ones yields "" from every method. A known type whose
 * payload is still null yields null values.
 */
package com.dallera.lzh.ui3.message

import com.dallera.lzh.model.TradeMessageModel
import top.talrator.ibase.base.BaseViewModel

class TradingMessageAdapter :BaseViewModel() {
    /**
     * Both income types share one label, while typeValue below still reads each from its own
     * payload.
     */
    fun typeLabel(item: TradeMessageModel.TradeMessage): String? {
        return when (item.msgType) {
            TradeMessageModel.realTimeTradingType, TradeMessageModel.newOrderType -> "收入类型："
            TradeMessageModel.joinShopType -> "代言人姓名："
            TradeMessageModel.orderSendType -> "快递单号："
            else -> {
                ""
            }
        }
    }

    /**
     * The value must follow the same msgType as typeLabel so the label and value describe the same
     * field.
     */
    fun typeValue(item: TradeMessageModel.TradeMessage): String? {
        return  when (item.msgType) {
            TradeMessageModel.realTimeTradingType -> item.realTimeTrade?.tradeType
            TradeMessageModel.newOrderType -> item.newOrder?.tradeType
            TradeMessageModel.joinShopType -> item.joinShopNotify?.userName
            TradeMessageModel.orderSendType -> item.orderSendNotify?.deliverNum
            else -> {
                ""
            }
        }
    }


    fun amountLabel(item: TradeMessageModel.TradeMessage): String? {
        return when (item.msgType) {
            TradeMessageModel.realTimeTradingType, TradeMessageModel.newOrderType -> "收入金额："
            TradeMessageModel.joinShopType -> "代言人微信："
            TradeMessageModel.orderSendType -> "物流公司："
            else -> {
                ""
            }
        }
    }

    /**
     * Income rows read different fields per type: curAmount for realTimeTradingType but balAmount
     * for newOrderType.
     */
    fun amountValue(item: TradeMessageModel.TradeMessage): String? {
        return  when (item.msgType) {
            TradeMessageModel.realTimeTradingType -> item.realTimeTrade?.curAmount
            TradeMessageModel.newOrderType -> item.newOrder?.balAmount
            TradeMessageModel.joinShopType -> item.joinShopNotify?.wechatName
            TradeMessageModel.orderSendType -> item.orderSendNotify?.deliverName
            else -> {
                ""
            }
        }
    }


    fun timeLabel(item: TradeMessageModel.TradeMessage): String? {
        return when (item.msgType) {
            TradeMessageModel.realTimeTradingType, TradeMessageModel.newOrderType -> "到账时间："
            TradeMessageModel.joinShopType -> "代言人手机号码："
            TradeMessageModel.orderSendType -> "发货时间："
            else -> {
                ""
            }
        }
    }

    /**
     * Despite the slot name, joinShopType puts a phone number here rather than a time.
     */
    fun timeValue(item: TradeMessageModel.TradeMessage): String? {
        return  when (item.msgType) {
            TradeMessageModel.realTimeTradingType -> item.realTimeTrade?.tradeDateTime
            TradeMessageModel.newOrderType -> item.newOrder?.balDateTime
            TradeMessageModel.joinShopType -> item.joinShopNotify?.phone
            TradeMessageModel.orderSendType -> item.orderSendNotify?.sendDateTime
            else -> {
                ""
            }
        }
    }



    /**
     * Every known type reads remark from its own payload, so the result is null when that payload
     * was not parsed.
     */
    fun remark(item: TradeMessageModel.TradeMessage): String? {
        return  when (item.msgType) {
            TradeMessageModel.realTimeTradingType -> item.realTimeTrade?.remark
            TradeMessageModel.newOrderType -> item.newOrder?.remark
            TradeMessageModel.joinShopType -> item.joinShopNotify?.remark
            TradeMessageModel.orderSendType -> item.orderSendNotify?.remark
            else -> {
                ""
            }
        }
    }
}
