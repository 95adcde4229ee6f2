/*
 * Navigation or banner entry extending Link, holding an id, a name and an image path resolved to
 * absolute.
 */
package com.dallera.lzh.model

import com.dallera.common.bean.Link
import com.dallera.lzh.util.toAbsolutePath

/**
 * 首页上方tab
 */
class IndexTopTabModel : Link() {
    var bannerId: String? = null
    var bannerName: String? = null
    var img: String? = null

    fun imageUrl() = img.toAbsolutePath
}
