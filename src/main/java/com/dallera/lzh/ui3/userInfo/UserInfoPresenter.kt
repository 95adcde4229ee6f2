/*
 * Fills observable fields from the session user for a data-bound layout, and starts a modify
 * activity when a row's handler is called. The WeChat row works differently: it runs a third-party
 * sign-in, then a bind request. When the request succeeds, it updates the session user and calls
 * onReady again to refill every field. onReady reads the user from the session first but sets
 * nothing unless an activity is attached, since the sex and WeChat texts come from that activity's
 * string resources.
 */
package com.dallera.lzh.ui3.userInfo

import android.databinding.ObservableField
import com.dallera.common.contentprovider.ProviderDataAccess
import com.dallera.common.model.HttpResultModel
import com.dallera.lzh.api.UserApi2
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import com.dallera.lzh.R
import com.dallera.lzh.UserSession
import com.dallera.lzh.ui2.activity.BirthdayModifyActivity
import com.dallera.lzh.ui2.activity.HometownModifyActivity
import com.dallera.lzh.ui2.activity.MyDetailsActivity
import com.dallera.lzh.ui2.activity.NicknameModifyActivity
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.talrelin.fastkotlin.user.login.LoginCallback
import com.talrelin.fastkotlin.user.login.WechatLogin
import retrofit2.Call
import retrofit2.Response
import top.talrator.cache.HttpManager
import top.talrator.ibase.base.ActivityHelper

/**
 * The user-info screen: shows the signed-in user's profile from the session and opens the screen
 * that edits each row. The rows are read again each time the screen comes back.
 */
class UserInfoPresenter : ActivityHelper() {
    /**
     * Only onReady sets these fields, and each later set pushes the new value to whatever observes
     * the field.
     */
    val avatar = ObservableField<Any>()
    val nickname = ObservableField<String>()
    val sex = ObservableField<String>()
    val birthday = ObservableField<String>()
    val hometown = ObservableField<String>()
    val phone = ObservableField<String>()
    val wechatStatus = ObservableField<String>()
    val invitedShop = ObservableField<String>()

    override fun onReady() {
        val user = UserSession.getUser()
        // Without an attached activity nothing is set, so the fields keep their earlier values,
        // which are null on the first call.
        val activity = getActivity() ?: return
        avatar.set(user.headurl)
        nickname.set(user.nickname)
        // Codes 1 and 2 map to male and female; any other code, including 0, shows the unknown
        // text.
        sex.set(activity.getString(when (user.sex) { 1 -> R.string.male; 2 -> R.string.female; else -> R.string.unknown }))
        birthday.set(user.age)
        // Ids of 0 are dropped, ids with no city record give no name, and the names are joined
        // with no separator. Example: provinceId 11 and cityId 0 leave only id 11, so just that
        // province's name is shown; if both are 0 the row is an empty string.
        hometown.set(listOf(user.provinceId, user.cityId).filter { it != 0 }
            .mapNotNull { ProviderDataAccess.getCityById(it)?.cityName }.joinToString(""))
        phone.set(user.phone)
        // An account that is not bound shows an empty string rather than its own text.
        wechatStatus.set(if (user.isBindWeChat) activity.getString(R.string.wechat_bound) else "")
        invitedShop.set(user.parentNickName)
    }

    fun updateHead() = startActivity(MyDetailsActivity::class.java)

    fun updateNickname() = startActivity(NicknameModifyActivity::class.java)

    /**
     * Opens the same details screen as updateHead.
     */
    fun updateSex() = startActivity(MyDetailsActivity::class.java)

    fun updateBirthday() = startActivity(BirthdayModifyActivity::class.java)

    fun updateHometown() = startActivity(HometownModifyActivity::class.java)

    fun updateInvitedShop() = startActivity(ChangeInviteCodeActivity::class.java)

    /** Binds WeChat through the WeChat sign-in and the app's bind call, as the invite code screen does; an account already bound is left as it is. */
    fun updateWechat() {
        val activity = getActivity() ?: return
        if (UserSession.getUser().isBindWeChat) return
        // Only onSuccess is handled; the returned open id, union id, nickname and header image
        // become the arguments of the bind call.
        WechatLogin().attach(activity).loginAndFetch(object : LoginCallback {
            override fun onSuccess(userInfo: ThirdUserInfo) {
                request(object : HttpManager.HttpCallback<HttpResultModel> {
                    override fun onResponse(call: Call<HttpResultModel>?, response: Response<HttpResultModel>?) {
                        // A null response, a null body or a body whose success() is not true shows
                        // the failed-bind toast and stops, leaving the session as it was.
                        if (response?.body()?.success() != true) return ToastUtils.show(R.string.failed_bind)
                        // The session user is updated before onReady, because onReady reads every
                        // field from the session again.
                        UserSession.getUser().isBindWechat = "1"
                        onReady()
                    }
                }, HttpManager.createService(UserApi2::class.java).bindWechat(userInfo.openId, userInfo.unionId, userInfo.nickName, userInfo.header), R.string.dialog_bind)
            }
        }, "YOUR_WECHAT_APP_SECRET", true)
    }
}
