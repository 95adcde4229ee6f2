/*
 * One Retrofit call that form-posts a url, a "_sign" value and a "t" value to fetch a share
 * coupon, answered by a plain result model.
 */
package com.dallera.order.api;

import com.dallera.common.model.HttpResultModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareCouponApi {

    @FormUrlEncoded
    @POST(value = "/share/coupon/get.do")
    Call<HttpResultModel> getShareCoupon(@Field(value = "url") String url, @Field(value = "_sign") String sign, @Field(value = "t") String t);
}
