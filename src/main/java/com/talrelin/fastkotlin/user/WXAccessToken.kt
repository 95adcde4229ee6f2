/*
 * Holds an access token, a refresh token and an openid as one value.
 */
package com.talrelin.fastkotlin.user

data class WXAccessToken(
        val access_token: String,       /* 接口调用凭证 */
        val refresh_token: String,
        val openid: String
)
