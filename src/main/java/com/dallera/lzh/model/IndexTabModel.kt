/*
 * Home tab response whose fields are all nullable: navigation and banner entries, category icons,
 * special sales, suggested goods, new brand items, a banner activity and a flash-sale time, so
 * readers must handle any missing part.
 */
package com.dallera.lzh.model

import com.dallera.common.data.ApiResponse
import com.dallera.common.model.DiscoverySortModel
import java.util.ArrayList

/**
 * 首页 tab
 */
class IndexTabModel : ApiResponse() {
    var bannerActivity: DiscoverySortModel.BannerActivity? = null
    var navigationList: ArrayList<IndexTopTabModel>? = null //导航
    var bannerList: ArrayList<IndexTopTabModel>? = null //banner
    var categorys: ArrayList<IndexTabFiveIcons>? = null  //分类图标
    var specialSaleList: ArrayList<SpecialSale>? = null   //特卖
    var marketingList: ArrayList<SuggestGoods>? = null //猜你喜欢
    var secKillTime: Long? = null //秒杀时间
    var newCommodities: ArrayList<NewBigBrand>? = null   // 新品大牌
}
