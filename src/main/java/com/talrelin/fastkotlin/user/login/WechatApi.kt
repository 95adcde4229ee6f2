/*
 * Retrofit endpoints that exchange an OAuth authorization code for a token, then fetch the user
 * profile with that token.
 */
package com.talrelin.fastkotlin.user.login

import com.talrelin.fastkotlin.user.WXAccessToken
import com.talrelin.fastkotlin.user.WXUserInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WechatApi {

    /**
     * The three arguments become query values, and Retrofit drops any that are passed as null.
     */
    @GET("oauth2/access_token?grant_type=authorization_code")
    fun getAccessToken(@Query("appid") appid: String?,
                         @Query("secret") secret : String?,
                         @Query("code") code : String?) : Call<WXAccessToken>

    /**
     * Takes the openid and access_token from the earlier token response.
     */
    @GET("userinfo")
    fun getUserInfo(@Query("openid") openid: String?,
                    @Query("access_token") accessToken : String?) : Call<WXUserInfo>
}
