/*
 * Profile of a WeChat user, all fields non-null, with sex given as an integer and unionid
 * alongside openid.
 */
package com.talrelin.fastkotlin.user

data class WXUserInfo(
        val openid: String,            /*普通用户的标识 */
        val nickname: String,          /*普通用户昵称 */
        val sex: Int,                  /*	普通用户性别 */
        val province: String,          /*普通用户个人资料填写的省份 */
        val city: String,              /*	普通用户个人资料填写的城市 */
        val headimgurl: String,        /* 用户头像 */
        val unionid: String
)
