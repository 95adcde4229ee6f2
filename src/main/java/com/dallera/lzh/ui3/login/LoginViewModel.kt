/*
 * Base helper for login screens that holds observable fields for data binding and runs an SMS
 * captcha countdown. attach sets the captcha label and, when isCaptchaRequired is true, watches
 * the phone and code fields so each edit restyles the login and captcha buttons. restoreRedButton
 * sends a signed captcha request; on success a runnable re-posts itself every second to count down
 * the label, then restores the red button. tryLogin calls the subclass's doLogin once the login
 * colour has turned white, or always when no captcha is needed. onLoginSuccess refreshes tab
 * caches, starts InitService and MainActivity, saves the user and finishes.
 */
package com.dallera.lzh.ui3.login

import android.app.Activity
import android.databinding.Observable
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.os.Handler
import android.support.annotation.CallSuper
import com.alipay.sdk.pay.demo.SignUtils
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import com.talrelin.fastandroiddev.net.RequestBuilder
import com.dallera.common.bean.UserInfo
import com.dallera.common.data.ApiResponse
import com.dallera.common.jni.JniUtils
import com.dallera.lzh.R
import com.dallera.lzh.api.UserApi2
import com.dallera.lzh.cache.IndexTabCache
import com.dallera.lzh.cache.StoreTabCache
import com.dallera.lzh.service.InitService
import com.dallera.lzh.ui2.activity.MainActivity
import com.dallera.lzh.UserSession
import android.content.Intent
import retrofit2.Call
import retrofit2.Response
import top.talrator.cache.HttpManager
import top.talrator.utils.AndroidUtils
import top.talrator.utils.DateUtils
import com.talrelin.fastandroiddev3.base.utils.UserUtils
import top.talrator.ibase.base.ActivityHelper

abstract class LoginViewModel : ActivityHelper() {
    /**
     * Login button background; updateButtonState switches it to the enabled drawable only for a
     * valid phone and a code of at least four characters.
     */
    private val bgDrawableField = ObservableInt(R.drawable.bg_login_new)
    /**
     * Turns white exactly when the login button is enabled, and tryLogin uses white as its enabled
     * test.
     */
    private val buttonColorField = ObservableInt(R.color.color_CCCCCC)
    private val captchaText = ObservableField("")
    @JvmField protected val phoneField = ObservableField("")
    @JvmField protected val codeField = ObservableField("")//验证码或者短信的密码或口令
    /**
     * Created once by createCountdownRunnable and reused for every countdown.
     */
    private var countdownRunnable: Runnable? = null

    /**
     * Captcha button style: grey while idle, invalid or waiting, red (d0021b) when a tap may send
     * a request.
     */
    private val disabledBgField = ObservableInt(R.drawable.bg_cccccc_login)
    private val disabledColorField = ObservableInt(R.color.color_CCCCCC)

    private val totalCountdown = 60
    /**
     * Equals totalCountdown whenever no countdown is running; updateButtonState relies on this to
     * decide whether to show red.
     */
    private var remainingSeconds = totalCountdown
    /**
     * Passed unchanged as the SMS type of the captcha request.
     */
    private val smsType = 5

    fun bindTitleBar(): ObservableInt {
        return bgDrawableField
    }

    fun getButtonColorField(): ObservableInt {
        return buttonColorField
    }

    fun getCaptchaText(): ObservableField<String> {
        return captchaText
    }

    fun getPhoneField(): ObservableField<String> {
        return phoneField
    }

    fun getCodeField(): ObservableField<String> {
        return codeField
    }

    fun getDisabledBgField(): ObservableInt {
        return disabledBgField
    }

    fun getDisabledColorField(): ObservableInt {
        return disabledColorField
    }

    @CallSuper
    override fun attach(activity: Activity?) {
        super.attach(activity)
        // Set before the early return, so screens without a captcha still get the label text.
        captchaText.set(AndroidUtils.getStringResource(activity, R.string.get_captcha))
        if (!isCaptchaRequired()) {
            return
        }
        observeFields()
    }

    private fun observeFields() {
        val listener = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                updateButtonState()
            }
        }
        phoneField.addOnPropertyChangedCallback(listener)
        codeField.addOnPropertyChangedCallback(listener)
    }

    /**
     * Example: a valid phone with code "12" keeps the grey background and CCCCCC colour, while
     * code "1234" gives the enabled drawable and white. The captcha button turns red only when no
     * countdown is running, so editing during a countdown leaves it grey.
     */
    private fun updateButtonState() {
        var drawable = R.drawable.bg_login_new
        var colorId = R.color.color_CCCCCC

        if (UserUtils.isPhone(phoneField.get())) {
            if (remainingSeconds == totalCountdown) {
                showRedButton()
            }
            if ((codeField.get()?.length ?: 0) >= 4) {
                drawable = R.drawable.bg_login_new_enabled
                colorId = R.color.white
            }
        } else {
           showGreyButton()
        }

        bgDrawableField.set(drawable)
        buttonColorField.set(colorId)
    }

    fun showGreyButton() {
        disabledBgField.set(R.drawable.bg_cccccc_login)
        disabledColorField.set(R.color.color_CCCCCC)
    }

    fun showRedButton() {
        disabledBgField.set(R.drawable.bg_d0021b_login)
        disabledColorField.set(R.color.d0021b)
    }

    /**
     * Acts only while the button is red. Turning it grey first makes repeat taps return early
     * while a request is pending, and it goes red again if request reports false.
     */
    fun restoreRedButton() {
        if (disabledColorField.get() != R.color.d0021b) {
            return
        }
        showGreyButton()
        if (!requestCaptcha()) {
            showRedButton()
        }
    }

    /**
     * Trace: the first run shows "60s" and leaves 59, and each run posts the next one 1000 ms
     * later. After "1s" the count is 0, so the next run resets it to 60, restores the label and
     * shows red.
     */
    private fun createCountdownRunnable(): Runnable {
        if (countdownRunnable == null) {
            countdownRunnable = Runnable {
                if (remainingSeconds > 0) {
                    captchaText.set("${remainingSeconds}s")
                    remainingSeconds --
                    handler?.postDelayed(countdownRunnable!!, 1000)
                } else {
                    remainingSeconds = totalCountdown
                    captchaText.set(AndroidUtils.getStringResource(activity, R.string.get_captcha))
                    showRedButton()
                }
            }
        }
        return countdownRunnable!!
    }

    private fun requestCaptcha(): Boolean {
        val timeStamp = DateUtils.getCurrentTimeMillis()
        // The signature covers the phone text followed by the timestamp, and the same timestamp is
        // sent with the request.
        val s = phoneField.get().toString() + timeStamp

        val jniUtils = JniUtils.getInstance()
        val sign = SignUtils.sign2(s, jniUtils.getSignKey())
        val callback = object : HttpManager.HttpCallback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                val apiResponse = response?.body()
                if (checkResponse(apiResponse)) {
                    // The handler is created on the first successful response and then reused by
                    // the countdown's postDelayed calls.
                    handler = handler ?: Handler()
                    handler?.post(createCountdownRunnable())
                } else {
                    showRedButton()
                }
            }

            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                super.onFailure(call, t)
                showRedButton()
            }
        }
        val call = HttpManager.createService(UserApi2::class.java).requestCaptcha(sign, phoneField.get(), smsType, timeStamp)

        return request(callback, call, R.string.dialog_get_code)
    }

    /**
     * A null body shows the generic request error and a failed response shows its own error; both
     * return false.
     */
    fun checkResponse(response: ApiResponse?):Boolean {
        if (response == null) {
            ToastUtils.show(R.string.error_request)
            return false
        }
        if (response.fail()) {
            ToastUtils.show(response.error)
            return false
        }
        return true
    }

    abstract fun doLogin()

    /**
     * 接口请求成功，对返回的结果进行的处理
     *
     * @param userInfo 接口返回的用户对象
     */
    fun onLoginSuccess(userInfo: UserInfo) {
        // Each tab cache is cleared before it is fetched again.
        IndexTabCache.setCachedModel(null)
        IndexTabCache.fetchFromServer()
        StoreTabCache.setCachedInfo(null)
        StoreTabCache.fetchFromServer()

        val service = Intent(activity, InitService::class.java)
        service.putExtra("isLogin", true)
        RequestBuilder.putParam("token", userInfo.token)
        activity?.startService(service)
        activity?.startActivity(Intent(activity, MainActivity::class.java))
        saveUserInfo(userInfo)
        activity?.finish()
    }

    fun tryLogin() {
        // White is the enabled colour set by updateButtonState, so with a captcha required doLogin
        // runs only when the phone is valid and the code has four or more characters.
        if (isCaptchaRequired() && buttonColorField.get() != R.color.white) {
           return
        }
        doLogin()
    }

    /**
     * Returning false skips field observation in attach and the gate in tryLogin.
     */
    open fun isCaptchaRequired(): Boolean {
        return true
    }

    /**
     * 登录成功后根据返回值做相应处理，比如存入本地
     *
     * @param userInfo 接口请求后返回的用户对象
     */
    private fun saveUserInfo(userInfo: UserInfo) {

        if (userInfo.fail()) {
            ToastUtils.show(userInfo.error)
            return
        }
        UserSession.save(userInfo)
    }
}
