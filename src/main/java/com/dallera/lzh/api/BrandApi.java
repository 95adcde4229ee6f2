/*
 * Retrofit interface for brand screens: hot cities, a brand's coupons and a brand's paged goods
 * list. The two form-encoded methods send their arguments as POST fields, while getHotCities posts
 * with no fields.
 */
package com.dallera.lzh.api;

import com.dallera.common.model.GetCouponModel;
import com.dallera.lzh.model.BrandMoreGoodsModel;
import com.dallera.lzh.model.CityList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BrandApi {

    /**
     * 热门城市
     */
    @POST("/brand/hotcity.do")
    Call<CityList> getHotCities();

    /**
     * 根据品牌查询优惠券
     */
    @FormUrlEncoded
    @POST("/brand/coupon.do")
    Call<GetCouponModel> getBrandCoupon(@Field("brandId") int brandId);

    /**
     * 更多品牌商品列表
     */
    @FormUrlEncoded
    @POST("/brand/commodity.do")
    Call<BrandMoreGoodsModel> getBrandGoods(@Field("brandId") int brandId, @Field("pageIndex") int pageIndex);
}
