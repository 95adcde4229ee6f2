/*
 * Suggested-goods item whose layout values depend on whether its position is even or odd, and
 * whose banner path resolves to an absolute image URL.
 */
package com.dallera.lzh.model

import com.dallera.lzh.util.toAbsolutePath
import top.talrator.ibase.base.PositionedItem

/**
 * Desc: 猜你喜欢商品
 */
class IndexTabSuggestGoods: PositionedItem() {
    // 商品id
    var commodityId: String? = null
    // 商品名
    var commodityName: String? = null
    // 商品描述
    var commoditySubName: String? = null
    // 标题图
    var commodityBanner: String? = null
    // 价格
    var price: String? = null
    // sku
    var skuId: String? = null
    var source: String? = null

    fun paddingLeft() = when(position % 2) {
        0 -> 20
        else -> 10
    }

    /**
     * Even positions get width 385 and padding 20, odd ones get 365 and 10; for example, position
     * 4 gives 385 and position 5 gives 365.
     */
    fun width() = when(position % 2) {
        0 -> 385
        else -> 365
    }

    fun goodsImg() = commodityBanner.toAbsolutePath
}
