/*
 * First step of changing the invite code: it reuses the login form's phone and code fields to
 * confirm that the user owns the logged-in phone. On confirmation it opens
 * ChangeInviteCodeNextActivity; otherwise it shows an error toast.
 */
package com.dallera.lzh.ui3.userInfo

import android.app.Activity
import com.dallera.lzh.R
import com.dallera.lzh.UserSession
import com.dallera.lzh.api.UserApi2
import com.dallera.lzh.model.CheckCurrentPhoneModel
import com.dallera.lzh.ui3.login.LoginViewModel
import top.talrator.cache.HttpManager
import top.talrator.cache.HttpManager.HttpCallback
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response

class ChangeInviteCodeViewModel : LoginViewModel() {

    override fun attach(activity: Activity?) {
        super.attach(activity)
        showRedButton()
        // Pre-fills the phone with the session's number, so the check runs against the logged-in
        // account.
        phoneField.set(UserSession.getPhone())
    }

    /**
     * Replaces the login request with checkPhone, which sends the phone and code fields.
     */
    override fun doLogin() {
        request(object : HttpCallback<CheckCurrentPhoneModel> {
            override fun onResponse(call: Call<CheckCurrentPhoneModel>?, response: Response<CheckCurrentPhoneModel>?) {
                showCheckResult(response?.body())
            }
        }, HttpManager.createService(UserApi2::class.java).checkPhone(phoneField.get(), codeField.get()), R.string.dialog_check_verify_code)
    }

    private fun showCheckResult(model: CheckCurrentPhoneModel?) {
        if (model == null) {
            ToastUtils.show(R.string.error_request)
        } else if (model.ownPhone == "1") {
            startActivity(ChangeInviteCodeNextActivity::class.java, withFinish = true)
        } else {
            ToastUtils.show(model.error)
        }
    }

    override fun isCaptchaRequired(): Boolean {
        return false
    }

}
