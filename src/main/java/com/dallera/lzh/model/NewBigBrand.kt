/*
 * New big-brand product entry whose image resolves from commodityBanner. Only the item at position
 * 0 gets a left margin of 20, so every later item sits at 0.
 */
package com.dallera.lzh.model

import com.dallera.lzh.util.toAbsolutePath
import top.talrator.ibase.base.PositionedItem

class NewBigBrand : PositionedItem() {
    var commodityId: String? = null
    var commodityTitle: String? = null
    var brandName: String? = null
    var priceStr: String? = null
    var price: String? = null
    var originalPrice: String? = null
    var commodityBanner: String? = null

    fun marginLeft() = when(position) {
        0 -> 20
        else -> 0
    }

    fun image() = commodityBanner.toAbsolutePath
}
