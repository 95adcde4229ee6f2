/*
 * Category icon entry extending Link, with icon image, subtitle and background strings.
 */
package com.dallera.lzh.model

import com.dallera.common.bean.Link

class IndexTabFiveIcons : Link() {
    var iconImg: String? = null
    var subtitle: String? = null
    var background: String? = null
}
