/*
 * Declares the Retrofit POST calls behind the index page, content flows, the calendar and
 * collecting. Each method only builds a Call, and the caller runs it. Paging calls take pageIndex,
 * and most also take pageNum as the page size.
 */
package com.dallera.common.api;

import com.dallera.common.model.CalendarModel;
import com.dallera.common.model.FlowDetailModel;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.common.model.IndexSelectGoodModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Content flows (articles, pictures, videos), the index page built on them, the calendar, and
 * collecting (type 1 goods, 2 brand, 4 crowdfunding, 6 flow).
 */
public interface FlowApi {

    /**
     * id is typed Object so that either a numeric or a string id fits, and Retrofit sends its
     * string form; remove takes the same type and id pair that add took.
     */
    @FormUrlEncoded
    @POST("/collect/add.do")
    Call<HttpResultModel> addCollect(@Field("type") int type, @Field("id") Object id);

    @FormUrlEncoded
    @POST("/collect/remove.do")
    Call<HttpResultModel> reduceCollect(@Field("type") int type, @Field("id") Object id);

    @FormUrlEncoded
    @POST("/flow/calendar.do")
    Call<CalendarModel> getCalendar(@Field("pageIndex") int pageIndex);

    /**
     * The detail is fetched by the numeric flowId.
     */
    @FormUrlEncoded
    @POST("/flow/view.do")
    Call<FlowDetailModel> getFlowDetail(@Field("flowId") long flowId);

    /**
     * times is the time of the first page, so later pages continue the same list.
     */
    @FormUrlEncoded
    @POST("/flow/recommend.do")
    Call<FlowModel> getFlowPage(@Field("pageIndex") int page, @Field("times") long times, @Field("pageNum") int size);

    /**
     * Here the flow type id is a String, not a number.
     */
    @FormUrlEncoded
    @POST("/flow/list.do")
    Call<FlowModel> getFlowTypeList(@Field("pageIndex") int page, @Field("flowTypeId") String flowTypeId);

    /**
     * flowId names the flow whose neighbours are paged here.
     */
    @FormUrlEncoded
    @POST("/flow/index/flows.do")
    Call<FlowModel> getFlows(@Field("pageIndex") int pageIndex, @Field("flowId") long flowId, @Field("pageNum") int size);

    @POST("/flow/index/top.do")
    Call<IndexFragmentTopModel> getIndexTop();

    @FormUrlEncoded
    @POST("/flow/index/goods.do")
    Call<IndexSelectGoodModel> getSelectGoods(@Field("pageIndex") int page, @Field("pageNum") int size);
}
