/*
 * Shows a city food web page in a web view, turns topic and city links into native screens, and
 * adds a share button to the title bar. shouldFinishOnCreate stores the launch title in title2,
 * which interceptUrl forwards when it opens the city screen. The title bar's right click shares
 * the page's current url and then records a click event. share passes nulls to shareWithOptions,
 * so every default applies.
 */
package com.dallera.lzh.ui2.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent
import com.dallera.analytics.AccessTracker
import com.dallera.common.data.NetConfig
import com.dallera.analytics.TrackParams
import com.dallera.lzh.R
import com.dallera.lzh.bean.ShareParams
import com.dallera.lzh.binding.TitleProgressWebBaseBinding
import com.dallera.lzh.ui.widget.ShareDialogView
import com.dallera.lzh.util.LinkRouter
import com.dallera.lzh.util.ShareDialogs
import com.talrelin.fastandroiddev3.base.utils.StringUtils
import java.net.URLDecoder

class CityTasteActivity : BaseWebViewActivity<TitleProgressWebBaseBinding>() {

    companion object {

        fun share(activity: Activity, shareUrl: String) {

            shareWithOptions(activity, shareUrl, null, null, null)
        }

        /**
         * Each null among iconUrl, title and subtitle falls back to a fixed value. The default
         * image URL is the CDN host joined with a fixed path.
         */
        fun shareWithOptions(activity: Activity, shareUrl: String, iconUrl: String?, title: String?, subtitle: String?) {

            val shareParams = ShareParams(activity)
            shareParams.setShareUrl(shareUrl)
            shareParams.setTitle(title ?: "尝遍中国老味道")
            shareParams.setContent(subtitle ?: "欢迎来到华夏民族的美食鉴赏大会")
            shareParams.setImageUrl(iconUrl ?: NetConfig.cdnHost() + "/xcx/front/local-flavour-share.jpg")
            // The callback overrides nothing, so share events get the interface's default
            // behaviour.
            shareParams.setShareListener(object : ShareDialogView.ShareCallback {})
            ShareDialogs.showShareDialog(activity, shareParams)
        }
    }

    /**
     * Stays null when the activity starts without extras. It is sent on as "title" to the city
     * screen.
     */
    private var title2: String? = null

    override fun getLayoutId() = R.layout.webview_city_taste

    override fun getWebView() = binding.progressWebView

    override fun getTitleBar() = binding.titleBar

    // Topic and city links open native pages; links that cannot be parsed are swallowed.
    override fun interceptUrl(view: WebView?, url: String?): Boolean {

        // A URL that decodes to null is reported as intercepted and opens no screen.
        val url2 = StringUtils.decode(url) ?: return true

        if (url2.contains("/module/topic.html?")) {

            val params = StringUtils.parseQuery(url2!!)
            // A missing topicId reaches toLong as an empty string.
            val topicId = StringUtils.toLong(params["topicId"] ?: "")

            val bundle = Bundle()
            bundle.putLong("topicId", topicId)
            LinkRouter.startPage(activity, TopicDetailsActivity::class.java, bundle)

        } else if (url2.contains("/module/localSecond.html")) {

            val params = StringUtils.parseQuery(url2!!)

            val bundle = Bundle()
            bundle.putInt("cityId", StringUtils.toInt(params["cityId"]))
            bundle.putInt("tagIndex", StringUtils.toInt(params["tagIndex"]))
            // cityName gets a second decoding pass after the whole URL already went through
            // StringUtils.decode.
            bundle.putString("cityName", params["cityName"]?.let { URLDecoder.decode(it) })
            bundle.putString("title", title2)
            // The raw url, not the decoded url2, is passed on as the share link.
            bundle.putString("shareUrl", url)
            LinkRouter.startPage(activity, PlaceTasteActivity::class.java, bundle)

        } else {
            // Returns false only for links that match neither pattern.
            return false
        }

        return true
    }

    override fun handleCustomUrl(view: WebView?, url: String?) = false

    override fun shouldFinishOnCreate(): Boolean {

        // Without extras, super.shouldFinishOnCreate() is skipped and the activity still proceeds.
        val bundle = intent.extras
        if (bundle != null) {
            title2 = bundle.getString("title")
            return super.shouldFinishOnCreate()
        }
        return false
    }

    private fun reportClick() {
        val params = TrackParams()
        // Fixed analytics identifiers for the share click.
        params.appendFrom("x4018.p2017").setType("x4018").setView("k2015")
        AccessTracker.trackClick(params)
    }

    override fun initViews() {

        super.initViews()

        binding.titleBar.viewModel.rightTitle.set("分享")
        binding.titleBar.setClickEvent(object : TitleBarClickEvent() {

            override fun onRightClick(v: View?) {
                share(activity, url)
                reportClick()
            }
        })
    }
}
