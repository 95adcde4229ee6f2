/*
 * Logs a user in either by phone and captcha (doLogin) or through WeChat (loginWithWeChat). Both
 * paths end in saveUserInfo, which stores the reply as UserManager.tmpUser, adds its token to the
 * common request parameters and picks the next screen from the user's flags. The checks run in a
 * fixed order: first a phone binding through NewLoginLinkActivity, then an invite code through
 * InviteCodeActivity, and only then onLoginSuccess. openUserContract shows the user contract page
 * in a web view.
 */
package com.dallera.lzh.ui3.login

import android.os.Bundle
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.talrelin.fastkotlin.user.login.LoginCallback
import com.talrelin.fastkotlin.user.login.WechatLogin
import com.dallera.common.bean.UserInfo
import com.dallera.common.data.NetConfig
import com.dallera.lzh.R
import com.dallera.lzh.UserManager
import com.dallera.lzh.api.UserApi2
import com.dallera.lzh.bean.UserExtraInfo
import com.dallera.lzh.ui2.activity.WebViewActivity
import top.talrator.utils.GsonUtils
import top.talrator.cache.HttpManager
import top.talrator.ibase.base.ActivityHelper
import retrofit2.Call
import retrofit2.Response

class WeChatLoginViewModel : LoginViewModel() {

    private var loginHelper: WechatLogin? = null

    override fun doLogin() {
        // The extra JSON carries only the device token, serialized as a UserExtraInfo.
        val extra = UserExtraInfo()
        extra.deviceToken = UserManager.getDeviceToken()
        val extraString = GsonUtils.toJson(extra, UserExtraInfo::class.java)
        request(
            object : HttpManager.HttpCallback<UserInfo> {
                override fun onResponse(
                    call: Call<UserInfo>?,
                    response: Response<UserInfo>?
                ) {
                    val hr = response?.body()
                    // No check happens here; saveUserInfo handles missing or failed replies.
                    saveUserInfo(hr)
                }
            }, HttpManager.createService(UserApi2::class.java).loginByCaptcha(
                phoneField.get(),
                codeField.get(),
                "",
                extraString,
                "android"
            ),
            R.string.dialog_login
        )
    }

    // Stores the user and routes to phone binding, invite code entry or the main screen.
    private fun saveUserInfo(userInfo: UserInfo?) {
        // The inherited checkResponse gate decides whether routing continues; when it fails,
        // nothing is stored.
        if (!checkResponse(userInfo)) {
            return
        }
        if (userInfo != null) {
            UserManager.tmpUser = userInfo
            // The token is added before any navigation, so it is already a common parameter when
            // the next screen starts.
            HttpManager.putCommonParam("token", userInfo.token)
            if (!userInfo.isBindPhone()) {
                val extras = Bundle().also {
                    it.putString("nickName", userInfo.nickname)
                    // NicknameWelcomeViewModel takes a nickname in its constructor; here the
                    // nickname and VIP flag travel as extras to the phone link screen.
                    it.putBoolean("isVip", userInfo.isVip())
                }
                startActivity(
                    NewLoginLinkActivity::class.java, extras
                )
                return
            }
            if (!userInfo.isVip()) {
                val extras = Bundle().also {
                    it.putBoolean(
                        "bindWeChat",
                        !userInfo.isBindWeChat
                    )
                }
                startActivity(
                    InviteCodeActivity::class.java, extras
                )
                return
            }
            onLoginSuccess(userInfo)
        }
    }

    private fun getLoginHelper(): WechatLogin? {
        val ac = activity
        if (ac != null) {
            loginHelper = loginHelper ?: WechatLogin().attach(ac)
            return loginHelper
        }
        return null
    }

    fun loginWithWeChat() {
        val helper = getLoginHelper()
        val id = "YOUR_WECHAT_APP_SECRET"
        helper?.loginAndFetch(object : LoginCallback {
            override fun onSuccess(userInfo: ThirdUserInfo) {
                // The loading dialog covers the UserManager.login exchange and is dismissed on
                // both outcomes. An error shows no message and does not route anywhere.
                showDialog(
                    activity,
                    R.string.dialog_login
                )
                UserManager.login(userInfo, object : UserManager.UserLoginCallback {
                    override fun onSuccess(info: UserInfo?) {
                        dismissLoading()
                        saveUserInfo(info)
                    }

                    override fun onError(errorCode: Int, message: String?) {
                        dismissLoading()
                    }
                })
            }
        }, id, true)
    }

    fun openUserContract() {
        // The page address is the H5 host from NetConfig plus a fixed contract path.
        val extras = Bundle().also { it.putString("url", NetConfig.H5Host() + "/static/zzh-contract.html") }
        startActivity(WebViewActivity::class.java, extras)
    }
}
