/*
 * Declares Retrofit endpoints for share content, store tab and index tab data, user info sync,
 * marking a bill flow as shared and paged recommended goods. Each method returns a Call that the
 * caller must execute or enqueue.
 */
package com.dallera.lzh.api

import com.dallera.common.bean.UserInfo
import com.dallera.common.data.ApiResponse
import com.dallera.lzh.model.IndexTabModel
import com.dallera.lzh.model.IndexTabSuggestGoodsModel
import com.dallera.lzh.model.ShareInfoModel
import com.dallera.lzh.model.StoreTabInfo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ZzhApi {

    /**
     * Retrofit leaves a null commodityId or parentUserId out of the form body, and writes
     * commodityId as decimal text.
     */
    @FormUrlEncoded
    @POST("/zzh/user/shareDetail.do")
    fun fetchShareDetail(
            @Field("commodityId") commodityId: Long?,
            @Field("parentUserId") parentUserId: String?
    ): Call<ShareInfoModel>

    @FormUrlEncoded
    @POST("/zzh/income/updateZZHBillFlowShared.do")
    fun markBillFlowShared(@Field("zzhBillFlowId") zzhBillFlowId: String): Call<ApiResponse>

    /**
     * These parameterless POSTs send no body, and three of them decode into the same
     * ShareInfoModel as fetchShareDetail.
     */
    @POST("/zzh/user/chooseForApp.do")
    fun fetchStoreTabInfo(): Call<StoreTabInfo>

    @POST("/zzh/user/synUserInfo.do")
    fun syncUserInfo(): Call<UserInfo>

    @POST("/flow/zzh/index.do")
    fun fetchIndexTab(): Call<IndexTabModel>

    @POST("/zzh/user/shareGift.do")
    fun fetchShareGift(): Call<ShareInfoModel>

    @POST("/zzh/user/shareShop.do")
    fun fetchShareShop(): Call<ShareInfoModel>

    @POST("/zzh/user/shareUserCredentials.do")
    fun fetchShareCredentials(): Call<ShareInfoModel>

    @FormUrlEncoded
    @POST("/recommend/commodity/zzh/list.do")
    fun fetchSuggestGoods(@Field("pageIndex") pageIndex: Int, @Field("position") position: Int): Call<IndexTabSuggestGoodsModel>

}
