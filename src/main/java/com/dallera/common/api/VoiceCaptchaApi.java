package com.dallera.common.api;

import com.dallera.common.model.HttpResultModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Asks for the login code to be read out by phone call.
 */
public interface VoiceCaptchaApi {

    @FormUrlEncoded
    @POST("/user/captcha/voice.do")
    Call<HttpResultModel> requestVoiceCaptcha(@Field("phone") String phone, @Field("requestType") int type, @Field("_sign") String sign, @Field("t") String txid);
}
