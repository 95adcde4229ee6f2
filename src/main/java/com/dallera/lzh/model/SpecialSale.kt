/*
 * A Link carrying banner fields, whose image() passes img through LinkRouter.toAbsoluteUrl.
 */
package com.dallera.lzh.model

import com.dallera.common.bean.Link
import com.dallera.lzh.util.LinkRouter

class SpecialSale : Link() {

    var bannerId: String? = null
    var bannerName: String? = null
    var img: String? = null



    fun image(): String? {
        return LinkRouter.toAbsoluteUrl(img)
    }

}
