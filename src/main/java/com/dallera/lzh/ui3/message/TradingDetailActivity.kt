/*
 * Shows a web page and turns a share link from that page into a share dialog, then reports a
 * completed WeChat share back to the server. showShare reads the link's JSON and stores
 * billFlowId. The dialog's callback stores shareId. EventBus then delivers WxShareEvent to
 * onEvent, which matches the transaction against shareId before markShared sends billFlowId and
 * reloads the page on a response. Both fields persist across shares, so each new showShare call
 * overwrites them.
 */
package com.dallera.lzh.ui3.message

import android.text.TextUtils
import android.webkit.WebView
import com.talrelin.fastandroiddev3.ui.CommonTitleBar
import com.dallera.common.data.ApiResponse
import com.dallera.lzh.R
import com.dallera.lzh.api.ZzhApi
import com.dallera.lzh.bean.ShareParams
import com.dallera.lzh.binding.WebPageBinding
import com.dallera.lzh.ui.widget.ShareDialogView
import com.dallera.lzh.ui2.activity.BaseWebViewActivity
import com.dallera.lzh.util.ShareDialogs
import de.greenrobot.event.EventBus
import top.talrator.event.WxShareEvent
import com.talrelin.fastandroiddev3.base.utils.StringUtils
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import top.talrator.cache.HttpManager.HttpCallback
import top.talrator.cache.HttpManager
import top.talrator.ibase.base.BaseViewModel
import org.json.JSONObject
import java.net.URLDecoder
import retrofit2.Call
import retrofit2.Response

class TradingDetailActivity : BaseWebViewActivity<WebPageBinding>() {
    /**
     * Attached in initViews and used only by markShared, which issues its request with
     * R.string.dialog_request as the loading text.
     */
    val viewModel by lazy {
        BaseViewModel()
    }

    /**
     * Transaction id returned by the share dialog; a WxShareEvent counts only when its transaction
     * equals this.
     */
    private var shareId: String? = null
    private var billFlowId: String? = null

    override fun getWebView(): WebView? {
        return binding?.webView
    }

    override fun getTitleBar(): CommonTitleBar? {
        return binding?.titleBar
    }

    override fun handleCustomUrl(view: WebView?, url: String?): Boolean {
        return false
    }

    override fun initViews() {
        // Registration with EventBus is what lets onEvent receive WxShareEvent at all.
        viewModel.attach(this)
        EventBus.getDefault().register(this)

        super.initViews()
    }

    // Delivered by EventBus once a WeChat share finishes; only the share started here is reported.
    fun onEvent(wxShareEvent: WxShareEvent) {
        // WeChat uses errCode 0 for success. The emptiness check stops a null or empty transaction
        // from matching while no share has been started here.
        if (wxShareEvent.errCode == 0 && !TextUtils.isEmpty(shareId) && wxShareEvent.transaction == shareId) {
            markShared()
        }
    }

    override fun handleAppLink(url: String?) {
        when {
            // Links without this prefix are ignored. Only the shareMsg query value of a matching
            // link is used.
            url != null && url.startsWith("laozh://zzhShareTask.html") -> {
                showShare(url)
            }
        }
    }

    private fun showShare(url: String) {
        val params = StringUtils.parseQuery(url)

        // A link with no shareMsg parameter leaves interviewShare null, so no dialog opens and
        // both fields keep their old values.
        val interviewShare = params["shareMsg"] as String?
        interviewShare?.let {
            // JSONObject throws JSONException when shareMsg is not valid JSON text.
            val jsonObject = JSONObject(it)
            val shareParams = ShareParams(this)
            // optString returns "" for a missing key, never null, so these let blocks always run.
            // A missing url or img becomes an empty string after decoding.
            jsonObject.optString("url")?.let { shareParams.shareUrl = URLDecoder.decode(it, "utf-8") }
            shareParams.title = jsonObject.optString("title")
            shareParams.content = jsonObject.optString("des")
            // Kept for markShared; it becomes "" when the message has no zzhBillFlowId, which
            // markShared then skips.
            billFlowId = jsonObject.optString("zzhBillFlowId")
            jsonObject.optString("img")?.let { shareParams.imageUrl = URLDecoder.decode(it, "utf-8") }
            shareParams.setShareListener(object : ShareDialogView.ShareCallback {})
            // The callback's id is what onEvent later compares with the incoming transaction.
            ShareDialogs.showShareDialogWithCallback(this@TradingDetailActivity, shareParams) {
                shareId = it
            }
        }
    }

    private fun markShared() {
        // billFlowId is null if no share dialog was ever opened here, and "" if the message had none.
        billFlowId?.takeIf { it.isNotEmpty() }?.let {
            // Only onResponse is handled: it shows the success toast and reloads the page so it
            // reflects the shared state.
            viewModel.request<ApiResponse>(
                    object : HttpCallback<ApiResponse> {
                        override fun onResponse(
                            call: Call<ApiResponse>?,
                            response: Response<ApiResponse>?
                        ) {
                            ToastUtils.show(R.string.share_success)
                            getWebView()?.reload()
                        }
                    }, HttpManager.createService(ZzhApi::class.java).markBillFlowShared(it), R.string.dialog_request
            )
        }
    }
}
