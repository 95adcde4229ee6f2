/*
 * Declares Retrofit endpoints for binding a phone or WeChat account, requesting a captcha, signing
 * in by captcha or WeChat, looking up an inviter and changing the parent user. Each method only
 * builds a Call, and the caller must execute or enqueue it to send the request. Every path starts
 * with a slash, so it resolves against the host of the base URL and replaces any path the base URL
 * carries.
 */
package com.dallera.lzh.api

import com.dallera.common.bean.UserInfo
import com.dallera.common.data.ApiResponse
import com.dallera.common.model.HttpResultModel
import com.dallera.lzh.model.CheckCurrentPhoneModel
import com.dallera.lzh.model.InviteCodeInfo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi2 {

    @FormUrlEncoded
    @POST("/zzh/user/bind.do")
    fun bindPhone(@Field("phone") phone: String?, @Field("captcha") captcha: String?): Call<UserInfo>


    /**
     * requestType and t are primitives, so unlike the nullable fields they are always present in
     * the form body, written as decimal text.
     */
    @FormUrlEncoded
    @POST("/user/captcha.do")
    fun requestCaptcha(@Field("_sign") sign: String?, @Field("phone") phone: String?, @Field("requestType") requestType: Int, @Field("t") t: Long): Call<ApiResponse>

    @FormUrlEncoded
    @POST("/zzh/user/zzhBindWechat.do")
    fun bindWechat(@Field("openid") openid: String?,
                   @Field("thirdUnionid") thirdUnionid: String?,
                   @Field("nickname") nickname: String?,
                   @Field("headimgurl") headimgurl: String?): Call<HttpResultModel>

    /**
     * 手机号验证码登录
     *
     * @return UserInfo
     */
    @FormUrlEncoded
    @POST("/user/zzh/captcha/login.do")
    fun loginByCaptcha(@Field("phone") phone: String?, @Field("captcha") captcha: String?,
                       @Field("secret") secret: String?, @Field("loginGatherMsg") loginGatherMsg: String?,
                       @Field("registerSite") registerSite: String): Call<UserInfo>

    /**
     * WeChat sign-in with the account the WeChat OAuth gave (PROPOSED path).
     */
    @FormUrlEncoded
    @POST("/zzh/user/wechat/login.do")
    fun loginByWechat(@Field("openid") openid: String?, @Field("thirdUnionid") thirdUnionid: String?,
                      @Field("nickname") nickname: String?, @Field("headimgurl") headimgurl: String?,
                      @Field("loginGatherMsg") loginGatherMsg: String?): Call<UserInfo>

    /**
     * 查询邀请人
     */
    @FormUrlEncoded
    @POST("/zzh/user/queryDisUser.do")
    fun fetchDisUser(@Field("userId") userId: String?): Call<InviteCodeInfo>


    /**
     * Sends the same parentUserId field as updateParentUser, but this reply is decoded as
     * InviteCodeInfo rather than HttpResultModel.
     */
    @FormUrlEncoded
    @POST("/zzh/user/add.do")
    fun addUser(@Field("parentUserId") parentUserId: String?): Call<InviteCodeInfo>

    /**
     * 查询手机号状态
     * @param phone:手机号码
     * @param captcha:验证码
     * @return CheckCurrentPhoneModel
     */
    @FormUrlEncoded
    @POST("/zzh/user/checkPhone.do")
    fun checkPhone(@Field("phone") phone: String?, @Field("captcha") captcha: String?): Call<CheckCurrentPhoneModel>


    @FormUrlEncoded
    @POST("/zzh/user/updateParentUser.do")
    fun updateParentUser(@Field("parentUserId") parentUserId: String?): Call<HttpResultModel>

    @POST("/zzh/user/queryHaveChange.do")
    fun checkHaveChange(): Call<HttpResultModel>


}
