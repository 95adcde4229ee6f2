/*
 * Retrofit interface for the discovery and points screens. Both search methods return a
 * DiscoveryCategoryModel paged by pageIndex: one searches by link type, id and name, the other by
 * tag and category filters. getCityRoom posts with no fields.
 */
package com.dallera.lzh.api;

import com.dallera.lzh.model.CityRoomModel;
import com.dallera.lzh.model.DiscoveryCategoryModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DiscoveryApi {

    /**
     * 积分、发现
     */
    @FormUrlEncoded
    @POST("/icon/search.do")
    Call<DiscoveryCategoryModel> searchDiscovery(@Field("linkType") int linkType, @Field("linkId") String linkId, @Field("linkName") String linkName, @Field("pageIndex") int pageIndex);

    /**
     * 分类筛选
     */
    @FormUrlEncoded
    @POST("/icon/filter/search.do")
    Call<DiscoveryCategoryModel> searchDiscoveryByFilter(@Field("tagId") String tagId, @Field("tagName") String tagName, @Field("categoryId") String categoryId, @Field("categoryName") String categoryName, @Field("pageIndex") int pageIndex);

    /**
     * 发现房间
     */
    @POST("/icon/cityRoom.do")
    Call<CityRoomModel> getCityRoom();
}
