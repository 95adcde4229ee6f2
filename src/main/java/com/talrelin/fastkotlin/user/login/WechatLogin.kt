/*
 * Drives WeChat sign-in through the WeChat SDK and can optionally finish the OAuth exchange over
 * HTTP to build a ThirdUserInfo. attach stores the activity and creates the shared SDK object.
 * login sends an authorization request and keeps the caller's callback in the companion, which all
 * instances share. loginAndFetch wraps that callback so a successful result's id is traded for an
 * access token and then the profile. Each failure along the way becomes LoginError.unknown().
 */
package com.talrelin.fastkotlin.user.login

import android.app.Activity
import android.content.Context
import com.talrelin.fastkotlin.user.AppIdHolder
import com.talrelin.fastkotlin.user.LoginError
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.talrelin.fastkotlin.user.WXAccessToken
import com.talrelin.fastkotlin.user.WXUserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import top.talrator.utils.GsonUtils

class WechatLogin {

    /**
     * Set by attach. login and loginAndFetch read it, so calling either before attach throws,
     * because the field is lateinit.
     */
    private lateinit var activity: Activity

    companion object {
        /**
         * Created once and shared by all instances.
         */
        private var api: IWXAPI? = null
        /**
         * Only the latest login's callback is kept, so a new login overwrites an earlier pending
         * one.
         */
        var callback: LoginCallback? = null

        /**
         * Uses the application context so the cached object does not hold the activity.
         * Registration with the app id happens only when the object is first created.
         */
        fun getOrCreateApi(context: Context): IWXAPI? {
            if (api == null) {
                api = WXAPIFactory.createWXAPI(
                    context.applicationContext,
                    AppIdHolder.appId.getWeChatId(), true
                )
                api?.registerApp(AppIdHolder.appId.getWeChatId())
            }
            return api
        }
    }

    fun attach(activity: Activity): WechatLogin {
        this.activity = activity
        getOrCreateApi(activity)
        return this
    }

    fun login(loginCallback: LoginCallback) {
        callback = loginCallback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        getOrCreateApi(activity)?.sendReq(req)
    }

    /**
     * When withUserInfo is false, target receives the login result unchanged. When it is true, the
     * result's id is sent as the authorization code.
     */
    fun loginAndFetch(
        target: LoginCallback?,
        secret: String,
        withUserInfo: Boolean
    ) {

        callback = object : LoginCallback {
            override fun onSuccess(userInfo: ThirdUserInfo) {
                if (withUserInfo) {
                    fetchAccessToken(target, secret, userInfo.id)
                } else {
                    target?.onSuccess(userInfo)
                }
            }

            override fun onError(code: Int) {
                target?.onError(code)
            }
        }
        // This is non-null because it was assigned just above.
        login(callback!!)
    }

    private fun fetchAccessToken(target: LoginCallback?, secret: String, id: String?) {

        // A new Retrofit is built on every call. A system property can override the host, and the
        // executor posts callbacks to the main looper, so target hears back on the UI thread.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("lzh.wechatHost", "https://api.weixin.qq.com") + "/sns/")
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson())) //use custom json
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()
        val api = retrofit.create(WechatApi::class.java)

        api.getAccessToken(AppIdHolder.appId.getWeChatId(), secret, id).clone().enqueue(object : Callback<WXAccessToken> {
            override fun onFailure(call: Call<WXAccessToken>?, e: Throwable?) {
                e?.printStackTrace()
                target?.onError(LoginError.unknown())
            }

            override fun onResponse(call: Call<WXAccessToken>?, response: Response<WXAccessToken>?) {
                // body() is null for non-2xx responses, so those responses are reported as errors.
                val accessToken = response?.body()
                if (accessToken != null) {
                    // Passing the same api keeps the main-thread executor for the second request.
                    fetchUserInfo(target, accessToken, api)
                } else {
                    target?.onError(LoginError.unknown())
                }
            }
        })
    }

    private fun fetchUserInfo(target: LoginCallback?, accessToken: WXAccessToken, api: WechatApi) {

        api.getUserInfo(accessToken.openid, accessToken.access_token).clone().enqueue(object : Callback<WXUserInfo> {
            override fun onFailure(call : Call<WXUserInfo>?, e : Throwable?) {
                e?.printStackTrace()
                target?.onError(LoginError.unknown())
            }

            override fun onResponse(call : Call<WXUserInfo>?, response : Response<WXUserInfo>?) {

                val userInfo = response?.body()
                if (userInfo != null) {
                    notifyUserInfo(userInfo, accessToken, target)
                } else {
                    target?.onError(LoginError.unknown())
                }
            }
        })
    }

    private fun notifyUserInfo(userInfo: WXUserInfo, accessToken: WXAccessToken, callback: LoginCallback?) {

        val thirdUser = ThirdUserInfo(userInfo.openid, "unionid", "wechat");
        thirdUser.city = userInfo.city
        thirdUser.header = userInfo.headimgurl
        // Only sex 1 counts as male; 2, 0 or any other value gives false.
        thirdUser.isMan = userInfo.sex == 1
        thirdUser.province = userInfo.province
        thirdUser.nickName = userInfo.nickname
        thirdUser.unionId = userInfo.unionid
        thirdUser.openId = userInfo.openid
        thirdUser.accessToken = accessToken.access_token
        thirdUser.refreshToken = accessToken.refresh_token
        callback?.onSuccess(thirdUser)
    }

    /**
     * Returns the shared SDK object, or null if nothing has created it yet.
     */
    fun getApi(): IWXAPI? {
        return api
    }
}
