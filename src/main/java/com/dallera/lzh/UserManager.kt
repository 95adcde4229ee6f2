package com.dallera.lzh

import com.dallera.common.bean.UserInfo
import com.dallera.common.contentprovider.CacheStore
import com.dallera.lzh.api.UserApi2
import com.dallera.lzh.bean.UserExtraInfo
import com.talrelin.fastkotlin.user.ThirdUserInfo
import retrofit2.Call
import retrofit2.Response
import top.talrator.cache.HttpManager
import top.talrator.utils.GsonUtils

/**
 * The steps of a login: the user a login returned is held in tmpUser while the screens after it
 * (phone binding, invite code) run, and saved to the session when the login completes.
 */
object UserManager {
    @JvmStatic
    var tmpUser = UserInfo()

    @JvmStatic
    fun save(user: UserInfo) {
        UserSession.save(user)
    }

    /** The push registration id of this device, as the push receiver stored it. */
    @JvmStatic
    fun getDeviceToken(): String? = CacheStore.get("push_id")

    /** Signs in with a WeChat account; a failed body or request reaches onError. */
    @JvmStatic
    fun login(info: ThirdUserInfo, callback: UserLoginCallback) {
        val extra = UserExtraInfo()
        extra.deviceToken = getDeviceToken()
        val call = HttpManager.createService(UserApi2::class.java).loginByWechat(
            info.openId, info.unionId, info.nickName, info.header,
            GsonUtils.toJson(extra, UserExtraInfo::class.java)
        )
        HttpManager.sendRequest(object : HttpManager.HttpCallback<UserInfo> {
            override fun onResponse(call: Call<UserInfo>?, response: Response<UserInfo>?) {
                val body = response?.body()
                if (body == null || body.fail()) {
                    callback.onError(-1, body?.error)
                } else {
                    callback.onSuccess(body)
                }
            }

            override fun onFailure(call: Call<UserInfo>?, error: Throwable?) {
                callback.onError(-1, error?.message)
            }
        }, call)
    }

    interface UserLoginCallback {
        fun onSuccess(info: UserInfo?)
        fun onError(errorCode: Int, message: String?)
    }
}
