package com.talrelin.fastkotlin.user.login

import com.talrelin.fastkotlin.user.WXAccessToken
import com.talrelin.fastkotlin.user.WXUserInfo
import retrofit2.b_2
import retrofit2.http.GET
import retrofit2.http.Query

interface WechatApi {

    @GET(a = "https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    fun getAccessToken(@Query(a = "appid") appid: String?,
                         @Query(a = "secret") secret : String?,
                         @Query(a = "code") code : String?) : b_2<WXAccessToken>

    @GET(a = "https://api.weixin.qq.com/sns/userinfo")
    fun getUserInfo(@Query(a = "openid") openid: String?,
                    @Query(a = "access_token") accessToken : String?) : b_2<WXUserInfo>
}
