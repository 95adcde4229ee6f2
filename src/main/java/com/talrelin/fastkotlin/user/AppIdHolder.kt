/*
 * Holds the shared ThirdAppId; assign appId before reading either id getter.
 */
package com.talrelin.fastkotlin.user

object AppIdHolder {

    lateinit var appId: ThirdAppId

    val instance: AppIdHolder get() = this

    val wechatAppId: String? get() = appId.getWeChatId()

    val weiboAppKey: String? get() = appId.getWeiboAppKey()
}
