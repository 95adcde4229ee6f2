/*
 * Drives the invite code screen hosted by InviteCodeActivity. The text in phoneInput is sent to
 * the server to look up an inviting shop. The result fills the shop info panel, and the other
 * actions switch to a WeChat binding panel or a phone panel. Each panel comes from a lazily
 * created StubBinder bound to a view stub of the activity's binding, and each show method hides
 * all three panels before making its own visible. The login button either opens the WeChat panel
 * (bind mode) or calls enterMainApp. bindWeChatAccount chains the WeChat authorization, a server
 * bind call and enterMainApp.
 */
package com.dallera.lzh.ui3.login

import android.app.Activity
import android.content.Intent
import android.databinding.Observable
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import com.talrelin.fastandroiddev.net.RequestBuilder
import com.talrelin.fastkotlin.user.login.LoginCallback
import com.talrelin.fastkotlin.user.login.WechatLogin
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.dallera.common.model.HttpResultModel
import com.dallera.lzh.R
import com.dallera.lzh.UserManager
import com.dallera.lzh.api.UserApi2
import com.dallera.lzh.binding.LoginFragmentBaseBinding
import com.dallera.lzh.binding.LoginFragmentBinding
import com.dallera.lzh.cache.IndexTabCache
import com.dallera.lzh.cache.StoreTabCache
import com.dallera.lzh.model.InviteCodeInfo
import com.dallera.lzh.service.InitService
import com.dallera.lzh.ui2.activity.MainActivity
import top.talrator.utils.AndroidUtils
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import top.talrator.cache.HttpManager
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ibase.databinding.TitleBarBindingBase
import top.talrator.ui.StubBinder
import top.talrator.viewmodel.DialogViewModel
import top.talrator.viewmodel.ViewModelBase
import retrofit2.Call
import retrofit2.Response

/**
 * isBindMode decides the login button's action: true shows the WeChat binding panel first, false
 * enters the main app directly.
 */
class InviteCodeLoginViewModel(private val isBindMode: Boolean) : ViewModelBase() {

    /**
     * Holds the typed code; its current value is the argument of both fetchDisUser and addUser.
     */
    val phoneInput = ObservableField("")
    /**
     * These starting values match the empty-input branch of updateButtonStyle, so the button
     * starts in its disabled look.
     */
    val loginButtonBackground = ObservableInt(R.drawable.bg_login_new)
    val loginButtonTextColor = ObservableInt(R.color.color_CCCCCC)
    val shopInfoText = ObservableField("")
    val headUrl = ObservableField("")

    /**
     * All panels start hidden; the show methods and setGone are the only places in this class that
     * change them.
     */
    val shopInfoVisibility = ObservableInt(View.GONE)
    val wechatVisibility = ObservableInt(View.GONE)
    val phoneVisibility = ObservableInt(View.GONE)

    /**
     * Binders are created on first use and kept, so showing a panel again rebinds the same binder
     * instead of building a new one.
     */
    private var shopInfoBinder: StubBinder<LoginFragmentBinding>? = null
    private var wechatBinder: StubBinder<LoginFragmentBaseBinding>? = null
    private var phoneBinder: StubBinder<LoginFragmentBaseBinding>? = null
    private var inviteDialogBinder: StubBinder<TitleBarBindingBase>? = null
    private var inviteDialog: DialogViewModel? = null
    private var userLoginHelper: WechatLogin? = null

    override fun attach(activity: Activity?) {
        super.attach(activity)
        // Every edit of phoneInput restyles the login button, so the style follows the text
        // without any extra call.
        phoneInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateButtonStyle()
            }
        })
    }

    fun loadInviteCode() {
        // Runs fetchDisUser with the typed code; the third argument is a string resource passed
        // along with the call.
        request(
            object : HttpManager.HttpCallback<InviteCodeInfo> {
                override fun onResponse(
                    call: Call<InviteCodeInfo>?,
                    response: Response<InviteCodeInfo>?
                ) {
                    val info = response?.body()
                    // A missing body or an unsuccessful result shows the server's error (an empty
                    // string when there is no body) and leaves the panels as they are.
                    if (info == null || !info.success()) {
                        val error = info?.error ?: ""
                        ToastUtils.show(error)
                        return
                    }
                    showShopInfo(info)
                }
            }, HttpManager.createService(UserApi2::class.java).fetchDisUser(phoneInput.get()),
            R.string.dialog_query_invite_code
        )
    }

    private fun showShopInfo(info: InviteCodeInfo?) {
        // headUrl and the formatted text can become null when info, its fields or the string
        // resource are missing.
        headUrl.set(info?.headurl)
        val raw = AndroidUtils.getStringResource(
            activity,
            R.string.shop_info
        )
        // The shop_info resource is used as a format pattern whose placeholder is filled with
        // shopName.
        val formatted = raw?.format(info?.shopName)
        shopInfoText.set(formatted)
        showShopInfoPanel()
    }

    private fun hidePanels() {
        shopInfoVisibility.set(View.GONE)
        wechatVisibility.set(View.GONE)
        phoneVisibility.set(View.GONE)
    }

    private fun showShopInfoPanel() {
        shopInfoBinder = shopInfoBinder ?: StubBinder(this)
        // If the activity is not an InviteCodeActivity, bind receives null.
        shopInfoBinder?.bind((activity as? InviteCodeActivity)?.binding?.confirmStub)
        // Hiding first and then showing one panel keeps at most one of the three panels visible
        // after each call.
        hidePanels()
        shopInfoVisibility.set(View.VISIBLE)
    }

    private fun showWechatPanel() {
        wechatBinder = wechatBinder ?: StubBinder(this)
        wechatBinder?.bind((activity as? InviteCodeActivity)?.binding?.dialogStub)
        hidePanels()
        wechatVisibility.set(View.VISIBLE)
    }

    private fun showPhonePanel() {
        phoneBinder = phoneBinder ?: StubBinder(this)
        phoneBinder?.bind((activity as? InviteCodeActivity)?.binding?.bindWeChatStub)
        hidePanels()
        phoneVisibility.set(View.VISIBLE)
    }

    override fun setGone() {
        super.setGone()
        // Collapsing the panels here means a hidden view model does not leave a panel marked
        // visible.
        hidePanels()
    }

    // The button looks enabled as soon as any code has been entered.
    private fun updateButtonStyle() {
        val raw = phoneInput.get()
        // The elvis binds tighter than the comparison, so this reads as (length or 0) > 0. For
        // example, null or "" gives 0 and the grey style, while "A1" gives 2 and the enabled
        // style.
        if (raw?.length ?: 0 > 0) {
            loginButtonBackground.set(R.drawable.bg_login_new_enabled)
            loginButtonTextColor.set(R.color.white)
        } else {
            loginButtonBackground.set(R.drawable.bg_login_new)
            loginButtonTextColor.set(R.color.color_CCCCCC)
        }
    }

    fun showInviteDialog() {
        // Null when the host is not an InviteCodeActivity or has no binding yet.
        val stub = (activity as? InviteCodeActivity)?.binding?.createSuccessStub
        // createInviteDialog also shows the dialog, and it only runs while no binder exists. Later
        // calls show the existing dialog again and rebind the existing binder.
        inviteDialog?.show(activity)
        inviteDialogBinder =
            inviteDialogBinder ?: StubBinder(createInviteDialog().also { inviteDialog = it })
        inviteDialogBinder?.bind(stub)
    }

    /**
     * Builds an informational dialog from three string resources, hides its progress indicator and
     * shows it before returning it.
     */
    private fun createInviteDialog(): DialogViewModel {
        val dialog = DialogViewModel(activity)
        dialog.title.set(
            AndroidUtils.getStringResource(
                activity,
                R.string.what_is_shop_invite_code_dialog
            )
        )
        dialog.message.set(
            AndroidUtils.getStringResource(
                activity,
                R.string.about_shop_invite_code
            )
        )
        dialog.okText.set(
            AndroidUtils.getStringResource(
                activity,
                R.string.got_it
            )
        )
        dialog.progress.set(View.GONE)
        dialog.show(activity)
        return dialog
    }

    fun retryInviteQuery() {
        // The invite dialog's binder is dismissed before the addUser request starts; if the dialog
        // was never opened, this does nothing.
        inviteDialogBinder?.dismiss()
        request(
            object : HttpManager.HttpCallback<InviteCodeInfo> {
                override fun onResponse(
                    call: Call<InviteCodeInfo>?,
                    response: Response<InviteCodeInfo>?
                ) {
                    val info = response?.body()
                    if (info == null || !info.success()) {
                        val error = info?.error ?: ""
                        ToastUtils.show(error)
                        return
                    }
                    // On success the phone panel replaces whatever panel was visible.
                    showPhonePanelAfterLoad()
                }
            }, HttpManager.createService(UserApi2::class.java).addUser(phoneInput.get())
        )
    }

    private fun showPhonePanelAfterLoad() {
        showPhonePanel()
    }

    fun onLoginClicked() {
        if (isBindMode) {
            showWechatPanel()
        } else {
            enterMainApp()
        }
    }

    /**
     * Clears both tab caches and asks them to reload, sets the token request parameter from
     * UserManager.tmpUser, then starts InitService with isLogin true and opens MainActivity.
     * tmpUser becomes the saved user only here, just before this activity finishes.
     */
    fun enterMainApp() {
        IndexTabCache.setCachedModel(null)
        IndexTabCache.fetchFromServer()
        StoreTabCache.setCachedInfo(null)
        StoreTabCache.fetchFromServer()
        hidePanels()
        val us = UserManager.tmpUser
        val intent = Intent(activity, InitService::class.java).apply { putExtra("isLogin", true) }
        RequestBuilder.putParam("token", us.token)
        activity?.startService(intent)
        activity?.startActivity(Intent(activity, MainActivity::class.java))
        UserManager.save(us)
        activity?.finish()
    }

    /**
     * Returns null while no activity is attached; otherwise it creates the WeChat helper once and
     * reuses it, attached to the activity present at first use.
     */
    private fun getLoginHelper(): WechatLogin? {
        val ac = activity
        if (ac != null) {
            userLoginHelper = userLoginHelper ?: WechatLogin().attach(ac)
            return userLoginHelper
        }
        return null
    }

    fun bindWeChatAccount() {
        val helper = getLoginHelper()
        // With no activity the helper is null and the whole bind silently does nothing.
        helper?.loginAndFetch(object : LoginCallback {
            override fun onSuccess(userInfo: ThirdUserInfo) {
                request(
                    object : HttpManager.HttpCallback<HttpResultModel> {
                        override fun onResponse(
                            call: Call<HttpResultModel>?,
                            response: Response<HttpResultModel>?
                        ) {
                            val hr = response?.body()
                            // Success needs both a response and a body whose success() is true;
                            // anything else counts as failure.
                            val result = if (response == null || hr == null) false else hr.success()
                            if (result) {
                                enterMainApp()
                                return
                            }
                            // Every failure, including a missing body, shows the same generic bind
                            // failure message instead of a server error.
                            ToastUtils.show(R.string.failed_bind)
                        }
                    }, HttpManager.createService(UserApi2::class.java).bindWechat(
                        userInfo.openId,
                        userInfo.unionId,
                        userInfo.nickName,
                        userInfo.header
                    ),
                    R.string.dialog_bind
                )
            }
        }, "YOUR_WECHAT_APP_SECRET", true)
    }
}
