/*
 * Retrofit interface for goods detail, promotions, user-published materials and coupons. Material
 * lists are paged by page and rows. Goods detail and coupon lookups take a long commodity id, and
 * promotions take a string id. Uploads go as a list of multipart parts and return the raw
 * ResponseBody, leaving parsing to the caller. receiveCoupon returns only a generic
 * HttpResultModel.
 */
package com.dallera.lzh.api;

import com.dallera.common.model.GetCouponModel;
import com.dallera.common.model.GoodsDetailModel;
import com.dallera.common.model.HttpResultModel;
import com.dallera.lzh.model.GoodsPromotionModel;
import com.dallera.lzh.model.PublishMaterialModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths that start with a slash resolve from the host root of the Retrofit base URL.
 * receiveCoupon's path has no leading slash, so it resolves relative to the base URL's path.
 */
public interface GoodsApi {

    /**
     * Lists all ring materials, one page of rows items at a time.
     */
    @FormUrlEncoded
    @POST("/zzh/material/getAllRingMaterialList.do")
    Call<PublishMaterialModel> getRingMaterials(@Field("page") int page, @Field("rows") int rows);

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("/commodity/view.do")
    Call<GoodsDetailModel> getGoodsDetail(@Field("commodityId") long commodityId);

    /**
     * 商品营销活动
     */
    @FormUrlEncoded
    @POST("/commodity/promotion.do")
    Call<GoodsPromotionModel> getPromotions(@Field("commodityId") String commodityId);

    /**
     * 我的素材
     */
    @FormUrlEncoded
    @POST("/zzh/material/getListByUser.do")
    Call<PublishMaterialModel> getMaterialsByUser(@Field("userId") String userId, @Field("page") int page, @Field("rows") int rows);

    /**
     * 商品素材
     */
    @FormUrlEncoded
    @POST("/zzh/material/getListByCommodity.do")
    Call<PublishMaterialModel> getMaterialsByCommodity(@Field("commodityId") String commodityId, @Field("userId") String userId, @Field("page") int page, @Field("rows") int rows);

    /**
     * 上传素材
     */
    @Multipart
    @POST("/zzh/material/uploadRingMaterial.do")
    Call<ResponseBody> uploadRingMaterial(@Part List<MultipartBody.Part> partList);

    /**
     * 商品可用优惠券
     */
    @FormUrlEncoded
    @POST("/commodity/view/coupon.do")
    Call<GetCouponModel> getCoupons(@Field("commodityId") long commodityId);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("user/coupon/get.do")
    Call<HttpResultModel> receiveCoupon(@Field("couponId") long couponId);
}
