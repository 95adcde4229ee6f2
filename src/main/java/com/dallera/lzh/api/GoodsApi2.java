/*
 * Each method builds one request with RequestBuilder, using the caller's tag and a path on
 * NetConfig.host(). It adds the method's parameters and passes the builder to HttpRequests.send,
 * returning send's boolean unchanged. Parameters go in as given, and nothing here checks them.
 */
package com.dallera.lzh.api;

import com.talrelin.fastandroiddev.net.HttpRequests;
import com.talrelin.fastandroiddev.net.RequestBuilder;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.dallera.common.data.NetConfig;

/**
 * Goods and search requests of the old request stack; the callback gets the reply's JSON.
 */
public class GoodsApi2 {

    /**
     * 热门搜索标签
     */
    public static boolean requestHotTags(final Object tag, final int page, final ResponseCallback callback) {
        // The page argument is sent unchanged as pageIndex, so the caller decides which page
        // number comes first.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/search/hot/tag.do").addParam("pageIndex", page);
        return HttpRequests.send(builder, callback);
    }

    /**
     * 搜索商品
     */
    public static boolean requestCommoditySearch(final Object tag, final int pageNo, final String keyword, final ResponseCallback callback) {
        // keyword is added whether or not it is empty. These methods never filter their input.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/search/commodity.do")
                .addParam("pageIndex", pageNo).addParam("keyword", keyword);
        return HttpRequests.send(builder, callback);
    }

    /**
     * 分类菜单
     */
    public static boolean requestIconDetail(final Object tag, final ResponseCallback callback) {
        // This is the only request here with no parameters besides the tag.
        return HttpRequests.send(RequestBuilder.create(tag, NetConfig.host() + "/icon/category.do"), callback);
    }

    /**
     * 分类下的图标
     */
    public static boolean requestIconCategory(final Object tag, final int pageNo, final String categoryId, final ResponseCallback callback) {
        // categoryId is taken as a String and sent as given, next to the int pageIndex.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/icon/list.do")
                .addParam("pageIndex", pageNo).addParam("categoryId", categoryId);
        return HttpRequests.send(builder, callback);
    }

    /**
     * 商品分享信息
     */
    public static boolean requestCommodityView(final Object tag, final String commodityId, final ResponseCallback callback) {
        // Only the commodity id is sent. There is no paging.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/commodity/info.do").addParam("commodityId", commodityId);
        return HttpRequests.send(builder, callback);
    }

    /**
     * 专题列表
     */
    public static boolean requestSubjectList(final Object tag, final int page, final int type, final ResponseCallback callback) {
        // page and type are both ints and are sent as pageIndex and type.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/subject/list.do")
                .addParam("pageIndex", page).addParam("type", type);
        return HttpRequests.send(builder, callback);
    }
}
