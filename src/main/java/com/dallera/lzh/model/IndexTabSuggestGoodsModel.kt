/*
 * Paged list response for suggested goods that carries a title and returns commoditys as its list,
 * or a new empty list when commoditys is null.
 */
package com.dallera.lzh.model

import java.util.ArrayList
import top.talrator.irecyclerview.ListResponse

class IndexTabSuggestGoodsModel : ListResponse<IndexTabSuggestGoods> {
    var title: String? = null
    var commoditys: ArrayList<IndexTabSuggestGoods>? = null

    override val list: ArrayList<IndexTabSuggestGoods> get() {
        return if (commoditys != null) commoditys!! else arrayListOf()
    }
}
