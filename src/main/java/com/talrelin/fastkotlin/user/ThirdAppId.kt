/*
 * Immutable set of WeChat, QQ and Weibo identifiers, compared and hashed on all three; any of them
 * may be null.
 */
package com.talrelin.fastkotlin.user

class ThirdAppId(private val weChatId: String?, private val qqId: String?, private val weiboAppKey: String?) {

    fun getWeChatId(): String? = weChatId

    fun getQqId(): String? = qqId

    fun getWeiboAppKey(): String? = weiboAppKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThirdAppId) return false
        return weChatId == other.weChatId && qqId == other.qqId && weiboAppKey == other.weiboAppKey
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, so instances with the same nulls share a hash.
        var res = weChatId.hashCode()
        res = res * 31 + qqId.hashCode()
        res = res * 31 + weiboAppKey.hashCode()
        return res
    }

    override fun toString(): String {
        return "ThirdAppId(weChatId=$weChatId, qqId=$qqId, weiboAppKey=$weiboAppKey)"
    }


}
