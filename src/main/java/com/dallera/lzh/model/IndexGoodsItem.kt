/*
 * Product entry for a goods list. image() resolves mainImg to an absolute path, and marginLeft()
 * returns 16 at positions 0, 3, 6 and so on, and 8 everywhere else.
 */
package com.dallera.lzh.model

import com.dallera.lzh.util.toAbsolutePath
import top.talrator.ibase.base.PositionedItem

class IndexGoodsItem: PositionedItem() {

    var commodityTitle: String? = null
    var commodityId: String? = null
    var marketingActivityId: String? = null
    var activityCommodityId: String? = null
    var mainImg: String? = null
    var price: String? = null

    fun image() = mainImg.toAbsolutePath

    fun marginLeft() = when(position % 3) {
        0 -> 16
        else -> 8
    }
}
