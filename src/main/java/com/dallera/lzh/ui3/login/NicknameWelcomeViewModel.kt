/*
 * Greets a user by the nickname given to the constructor and binds a phone number to the logged-in
 * account. doLogin sends the phoneField and codeField values inherited from LoginViewModel to
 * bindPhone. On success, the reply decides between invite code entry for non-VIP users and
 * onLoginSuccess for VIP users.
 */
package com.dallera.lzh.ui3.login

import android.app.Activity
import android.databinding.ObservableField
import android.os.Bundle
import com.dallera.common.bean.UserInfo
import com.dallera.lzh.R
import com.dallera.lzh.UserManager
import com.dallera.lzh.api.UserApi2
import top.talrator.utils.AndroidUtils
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import top.talrator.cache.HttpManager
import top.talrator.ibase.base.ActivityHelper
import retrofit2.Call
import retrofit2.Response

class NicknameWelcomeViewModel(private val nickName: String) : LoginViewModel() {

    val welcomeText = ObservableField("")

    override fun attach(activity: Activity?) {
        super.attach(activity)
        // this.activity is read after super.attach, so the lookup uses the newly attached
        // activity; a null pattern leaves welcomeText null.
        val pattern = AndroidUtils.getStringResource(
            this.activity,
            R.string.login_link_welcome
        )
        welcomeText.set(pattern?.format(nickName))
    }

    override fun doLogin() {
        request(
            object : HttpManager.HttpCallback<UserInfo> {
                override fun onResponse(
                    call: Call<UserInfo>?,
                    response: Response<UserInfo>?
                ) {
                    val hr = response?.body()
                    // A missing response or body, or an unsuccessful result, shows the server
                    // error (empty when there is no body) and stops before tmpUser is touched.
                    if (response == null || hr == null || !hr.success()) {
                        val error = response?.body()?.error ?: ""
                        ToastUtils.show(error)
                        return
                    }
                    // The bind's answer is the user with the bound phone: it replaces
                    // UserManager.tmpUser, the answer from before the bind. Non-VIP users are sent
                    // to invite code entry with bindWeChat false, and only VIP users reach
                    // onLoginSuccess.
                    UserManager.tmpUser = hr
                    if (!UserManager.tmpUser.isVip()) {
                        val extras = Bundle().also { it.putBoolean("bindWeChat", false) }
                        startActivity(
                            InviteCodeActivity::class.java, extras, true
                        )
                        return
                    }
                    val us = UserManager.tmpUser
                    onLoginSuccess(us)
                }
            }, HttpManager.createService(UserApi2::class.java).bindPhone(
                phoneField.get(),
                codeField.get()
            ),
            R.string.dialog_bind
        )
    }
}
