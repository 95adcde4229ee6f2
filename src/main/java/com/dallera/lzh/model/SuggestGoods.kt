/*
 * Groups a banner image, an activity id, a share name and a list of IndexGoodsItem, and image()
 * resolves bannerImg through LinkRouter.toAbsoluteUrl.
 */
package com.dallera.lzh.model

import com.dallera.lzh.util.LinkRouter

import java.util.ArrayList

class SuggestGoods {

    var bannerImg: String? = null
    var marketingActivityId: String? = null
    var shareName: String? = null
    var commoditys: ArrayList<IndexGoodsItem>? = null

    fun image(): String? {
        return LinkRouter.toAbsoluteUrl(bannerImg)
    }

}
