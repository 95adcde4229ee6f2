/*
 * Profile of a Weibo user, all fields non-null strings, with the province and city held as id
 * strings rather than names.
 */
package com.talrelin.fastkotlin.user

data class WbUserInfo(
        val idstr: String,      /* 字符串型的用户id */
        val screen_name: String,        /* 用户昵称	 */
        val name: String,       /*用户备注信息*/
        val province: String,       /*用户所在省级ID */
        val city: String,       /*用户所在城市ID	 */
        val location: String,       /*用户所在地 */
        val description: String,
        val profile_image_url: String,
        val gender: String, /* 性别 */
        val country: String
)
