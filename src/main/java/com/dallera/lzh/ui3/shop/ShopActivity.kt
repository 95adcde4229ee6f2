package com.dallera.lzh.ui3.shop

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.talrelin.fastandroiddev3.ui.CommonTitleBar
import com.dallera.common.data.ApiResponse
import com.dallera.common.data.NetConfig
import com.dallera.lzh.R
import com.dallera.lzh.UserSession
import com.dallera.lzh.api.ZzhApi
import com.dallera.lzh.bean.ShareParams
import com.dallera.lzh.binding.BeShopperBinding
import com.dallera.lzh.model.ShareInfoModel
import com.dallera.lzh.ui.widget.ShareDialogView
import com.dallera.lzh.ui2.activity.BaseWebViewActivity
import com.dallera.lzh.ui3.share.ShareViewModel
import com.dallera.lzh.util.LinkRouter
import com.dallera.lzh.util.ShareDialogs
import de.greenrobot.event.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import top.talrator.event.WxShareEvent
import top.talrator.cache.HttpManager.HttpCallback
import top.talrator.cache.HttpManager
import top.talrator.utils.AndroidUtils
import com.talrelin.fastandroiddev3.base.utils.StringUtils
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import com.talrelin.fastandroiddev3.base.utils.UserUtils
import java.net.URLDecoder

class ShopActivity : BaseWebViewActivity<BeShopperBinding>() {

    /**
     * Created in initViews and bound to the layout. It drives the loading view, back presses and
     * every share request.
     */
    private var presenter: ShopPresenter? = null
    /**
     * Comes from zzhBillFlowId of the last share task. reportShareSuccess sends nothing while it
     * is null or empty.
     */
    private var billFlowId: String? = null

    private fun setStatusBarTransparent() {
        // Below Android M the method returns at once and the status bar is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val window = window
        val decorView = window.decorView
        // From API 27 up the navigation bar also gets the light flag. The layout flags let content
        // draw under the bar, which is then made transparent.
        if (Build.VERSION.SDK_INT >= 27) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun handleCustomUrl(view: WebView?, url: String?): Boolean {
        return false
    }

    /**
     * Goes back in WebView history when it can, otherwise finishes the activity.
     */
    override fun handleBack() {
        presenter?.consumeBackPress()
    }

    override fun getTitleBar(): CommonTitleBar? = null

    override fun initViews() {
        // With no URL given, the spokesperson page on the H5 host is used. This and the presenter
        // binding run before super.initViews().
        if (url == null) {
            url = "${NetConfig.H5Host()}/module/zzh-spokesperson.html"
        }
        presenter = ShopPresenter(this)
        presenter?.attach(this)
        binding?.presenter = presenter
        setStatusBarTransparent()
        EventBus.getDefault().register(this)
        super.initViews()
    }

    fun reloadWebView() {
        webView?.reload()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop
    }

    /**
     * Called by EventBus. Only errCode 0 with a transaction equal to this activity's last share
     * tag triggers a report, so other shares are ignored.
     */
    fun onEvent(event: WxShareEvent) {
        if (event.errCode == 0 && !TextUtils.isEmpty(shareTag) && event.transaction == shareTag) {
            reportShareSuccess()
        }
    }

    override fun interceptUrl(view: WebView?, url: String): Boolean {

        // App routes are tried first. Then URLs accepted by UserUtils.isUrl stay in this WebView,
        // and anything else goes to the base class.
        if (LinkRouter.routeUrl(url, activity)) return true

        if (UserUtils.isUrl(url)) {
            val query = StringUtils.parseQuery(url)
            // Service pages open a native chat instead of loading. sellerId must be numeric, since
            // toLong() throws otherwise, and a URL with no sellerId is simply consumed.
            if (url.contains("/assets/templates/service.html")) {
                val sellerIdStr = query["sellerId"]
                if (sellerIdStr != null) {
                    openSellerPage(sellerIdStr.toLong())
                }
                return true
            }
            var newUrl = url
            // Pages on the H5 host are told they are opened inside the app
            if (NetConfig.isH5Host(url)) {
                if (query.isEmpty()) {
                    newUrl = "$url?isApp=1"
                } else if (!query.containsKey("isApp")) {
                    newUrl = "$url&isApp=1"
                }
            }
            view?.loadUrl(newUrl)
            return true
        }
        return super.interceptUrl(view, url)
    }

    private fun openSellerPage(sellerId: Long) {
        val bundle = Bundle()
        // Id 1 goes to openKefuChatChecked. Any other id goes to openMerchantChat with the id as a
        // string.
        if (sellerId == 1L) {
            LinkRouter.openKefuChatChecked(activity, bundle)
        } else {
            LinkRouter.openMerchantChat(sellerId.toString() + "", bundle, activity)
        }
    }

    override fun handleAppLink(url: String?) {
        // Links are matched by prefix, so query text may follow, and unrecognised laozh links are
        // ignored.
        if (url == null) return
        when {
            url.startsWith("laozh://shareStore.html") -> {
                shareStore()
            }
            url.startsWith("laozh://shareSpokesperson.html") -> {
                shareSpokesperson()
            }
            url.startsWith("laozh://shareCertificate.html") -> {
                shareCertificate()
            }
            url.startsWith("laozh://zzhShareTask.html") -> {
                updateTitle(url)
            }
        }
    }

    private fun updateTitle(url: String) {
        // The shareMsg value must be a JSON object string, or JSONObject throws. url and img are
        // URL-decoded, des becomes the content, and without shareMsg nothing happens.
        val params = StringUtils.parseQuery(url)
        val shareMsg = params["shareMsg"]
        shareMsg?.let {
            val json = JSONObject(it)
            val shareParam = ShareParams(activity)
            json.optString("url")?.let {
                shareParam.shareUrl = URLDecoder.decode(it, "utf-8")
            }
            shareParam.title = json.optString("title")
            shareParam.content = json.optString("des")
            json.optString("img")?.let {
                shareParam.imageUrl = URLDecoder.decode(it, "utf-8")
            }
            // optString gives an empty string for a missing key, so a task without zzhBillFlowId
            // sends no report later.
            billFlowId = json.optString("zzhBillFlowId")
            shareParam.setShareListener(object : ShareDialogView.ShareCallback {})
            // The callback's value is the tag that onEvent compares with WxShareEvent.transaction.
            ShareDialogs.showShareDialogWithCallback(activity, shareParam) {
                shareTag = it
            }
        }
    }

    /**
     * Tag of the latest share dialog. Each share task overwrites it.
     */
    private var shareTag: String? = null


    /**
     * 标记分享成功
     */
    private fun reportShareSuccess() {
        // Copied to a local so the null check smart-casts and the request uses the id read now.
        val billFlowId = this.billFlowId
        if (billFlowId.isNullOrEmpty()) {
            return
        }
        // The toast and reload run on any response callback, and the body is not inspected.
        presenter?.request(object : HttpCallback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                ToastUtils.show(R.string.share_success)
                reloadWebView()
            }

        }, HttpManager.createService(ZzhApi::class.java).markBillFlowShared(billFlowId), R.string.dialog_request)
    }

    override fun showTitle(title: String?) {
        super.showTitle(title)
        binding?.commonTitleBar?.viewModel?.title?.set(title)
    }

    override fun getWebView(): WebView? {
        return binding?.webView
    }

    /**
     * Created on the first successful response of any share flow, bound to shareStub, then reused.
     */
    private var shareDialog: ShareViewModel? = null

    private fun shareStore() {
        presenter?.request(object : HttpCallback<ShareInfoModel> {
            override fun onResponse(call: Call<ShareInfoModel>?, response: Response<ShareInfoModel>?) {
                val body = response?.body()
                // Shows an error toast for a null body, a body whose success() is false, or one
                // without shareImgUrl. Otherwise shareImg is Base64-decoded for the dialog.
                if (body != null && !body.success() || body?.shareImgUrl == null) {
                    ToastUtils.show(R.string.error_http_request)
                    return
                }
                shareDialog = shareDialog ?: ShareViewModel(binding?.shareStub, this@ShopActivity)
                shareDialog?.let {
                    val info = AndroidUtils.decodeBase64(body.shareImg!!)
                    val title = "${UserSession.getNickName()}推荐了5+小铺给您"
                    val content = "分享小铺，分享国货"
                    val url = body.shareImgUrl
                    it.share(info, title, content, url!!)
                }
            }

        }, HttpManager.createService(ZzhApi::class.java).fetchShareShop(), R.string.dialog_request)
    }

    /**
     * Same flow as shareStore, but it uses fetchShareGift and the spokesperson wording.
     */
    private fun shareSpokesperson() {
        presenter?.request(object : HttpCallback<ShareInfoModel> {
            override fun onResponse(call: Call<ShareInfoModel>?, response: Response<ShareInfoModel>?) {
                val body = response?.body()
                if (body != null && !body.success() || body?.shareImgUrl == null) {
                    ToastUtils.show(R.string.error_http_request)
                    return
                }
                shareDialog = shareDialog ?: ShareViewModel(binding?.shareStub, activity)
                shareDialog?.let {
                    val info = AndroidUtils.decodeBase64(body.shareImg!!)
                    val title = "${UserSession.getNickName()}推荐您成为5+小铺代言人"
                    val content = "品质国货，快来和我一起分享赚佣金吧"
                    val url = body.shareImgUrl
                    it.share(info, title, content, url!!)
                }
            }

        }, HttpManager.createService(ZzhApi::class.java).fetchShareGift(), R.string.dialog_request)
    }

    /**
     * Same flow with fetchShareCredentials and spokesperson wording. Only here does share() get
     * the extra true argument.
     */
    private fun shareCertificate() {
        presenter?.request(object : HttpCallback<ShareInfoModel> {
            override fun onResponse(call: Call<ShareInfoModel>?, response: Response<ShareInfoModel>?) {
                val body = response?.body()
                if (body != null && !body.success() || body?.shareImgUrl == null) {
                    ToastUtils.show(R.string.error_http_request)
                    return
                }
                shareDialog = shareDialog ?: ShareViewModel(binding?.shareStub, activity)
                shareDialog?.let {
                    val info = AndroidUtils.decodeBase64(body.shareImg!!)
                    val title = "${UserSession.getNickName()}推荐您成为5+小铺代言人"
                    val content = "品质国货，快来和我一起分享赚佣金吧"
                    val url = body.shareImgUrl
                    it.share(info, title, content, url ?: "", true)
                }
            }

        }, HttpManager.createService(ZzhApi::class.java).fetchShareCredentials(), R.string.dialog_request)
    }

    /**
     * Shows the loading view once the page has history to go back to and hides it on the first
     * page.
     */
    override fun onPageLoaded() {
        val webView = this.webView
        if (webView != null && webView.canGoBack()) {
            presenter?.showLoadingView()
        } else {
            presenter?.hideLoadingView()
        }
    }
}
