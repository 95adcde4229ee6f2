/*
 * Declares Retrofit calls for the signed-in user's profile edits, password reset, addresses,
 * collections, coupons, messages, notifications, help and trade messages. Every method posts a
 * form-encoded body and returns a Call that runs only when the caller executes or enqueues it.
 * Paths start with "/", so Retrofit resolves each against the root of the base URL's host rather
 * than the base URL's path.
 */
package com.dallera.lzh.api;

import com.dallera.common.model.HttpResultModel;
import com.dallera.lzh.model.CollectNum;
import com.dallera.lzh.model.CollectionBrandModel;
import com.dallera.lzh.model.CollectionDingZhiModel;
import com.dallera.lzh.model.CollectionFlowModel;
import com.dallera.lzh.model.CollectionGoodsModel;
import com.dallera.lzh.model.CommonQuestionModel;
import com.dallera.lzh.model.MyMessageModel;
import com.dallera.lzh.model.MyNotifytionModel;
import com.dallera.lzh.model.NewUserAddressList;
import com.dallera.lzh.model.RedPacketModel;
import com.dallera.lzh.model.TradeMessageModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The signed-in user's own data: profile, addresses, collections, coupons, messages and help.
 */
public interface UserService {

    /**
     * Sends only the given keys (nickname, sex, age, provinceId and cityId).
     */
    @FormUrlEncoded
    @POST("/user/edit.do")
    Call<HttpResultModel> editUser(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("/user/password/reset.do")
    Call<HttpResultModel> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("/user/address/list.do")
    Call<NewUserAddressList> getAddressList(@Field("pageIndex") int page);

    /**
     * Type 0 gives the ids of every collected entity, by kind.
     */
    @FormUrlEncoded
    @POST("/collect/ids.do")
    Call<CollectNum> getCollectAllIds(@Field("type") int type);

    /**
     * The four collection lists post the same path and fields and differ only in the model the
     * reply is parsed into, so the caller must pick the method whose model matches the type value
     * it sends.
     */
    @FormUrlEncoded
    @POST("/collect/list.do")
    Call<CollectionGoodsModel> getCollectGoods(@Field("type") int type, @Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/collect/list.do")
    Call<CollectionBrandModel> getCollectBrands(@Field("type") int type, @Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/collect/list.do")
    Call<CollectionDingZhiModel> getCollectDingZhi(@Field("type") int type, @Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/collect/list.do")
    Call<CollectionFlowModel> getCollectFlows(@Field("type") int type, @Field("pageIndex") int page);

    /**
     * getCoupons and getNotifications take the page first and the type second, the reverse of the
     * collection lists' parameter order.
     */
    @FormUrlEncoded
    @POST("/user/coupon/list.do")
    Call<RedPacketModel> getCoupons(@Field("pageIndex") int page, @Field("type") int type);

    @FormUrlEncoded
    @POST("/user/message/list.do")
    Call<MyMessageModel> getMessages(@Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/user/notify/list.do")
    Call<MyNotifytionModel> getNotifications(@Field("pageIndex") int page, @Field("type") int type);

    @FormUrlEncoded
    @POST("/help/list.do")
    Call<CommonQuestionModel> getQuestionList(@Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/zzh/message/trade.do")
    Call<TradeMessageModel> getTradeMessages(@Field("pageIndex") int page);
}
