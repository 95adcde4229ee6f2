/*
 * Shows the web page named by the "url" extra in a WebView and takes over every navigation the
 * page starts. shouldFinishOnCreate keeps the URL only when UserUtils.isUrl accepts it. initData
 * then configures the view and loads that stored URL with `!!`, so it relies on the URL having
 * been accepted first. The inner client sends each navigation one of three ways. URLs starting
 * with "laozh" become a Link built from their query parameters and go to LinkRouter. mailto, geo
 * and tel URIs go to MapNavigation.openUri. Every other URL opens in WebViewForGoods.
 */
package com.dallera.lzh.ui3.goodsDetail

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talrelin.fastandroiddev3.base.utils.MapNavigation
import com.talrelin.fastandroiddev3.base.utils.StringUtils
import com.dallera.common.bean.Link
import com.dallera.lzh.R
import com.dallera.lzh.binding.BeShopperBinding
import com.dallera.lzh.ui2.activity.WebViewForGoods
import com.dallera.lzh.util.LinkRouter
import com.talrelin.fastandroiddev3.base.utils.UserUtils
import top.talrator.ibase.base.BaseActivity

class BeShopperActivity : BaseActivity<BeShopperBinding>() {

    /**
     * Set only in shouldFinishOnCreate, after the extra passes UserUtils.isUrl; otherwise it stays
     * null.
     */
    private var targetUrl: String? = null

    override fun initData() {
        super.initData()
        configureWebView(findViewById(R.id.webView))
    }

    /**
     * Returns true when the "url" extra is missing or rejected by UserUtils.isUrl, and false after
     * storing it in targetUrl.
     */
    override fun shouldFinishOnCreate(): Boolean {
        val url = intent?.extras?.getString("url")
        if (!UserUtils.isUrl(url)) {
            return true
        }
        targetUrl = url
        return false
    }

    private fun configureWebView(webView: WebView?) {
        // If the layout has no such view, nothing is configured and no page is loaded.
        webView ?: return
        webView.webViewClient = UrlOverrideClient()

        val settings = webView.settings
        // The page load is inside this let, so a null settings object would also skip loading.
        settings?.let {
            it.javaScriptEnabled = true
            it.domStorageEnabled = true
            it.setGeolocationEnabled(true)
            it.allowFileAccess = false
            it.databaseEnabled = true
            it.setAppCacheEnabled(true)

            it.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            it.builtInZoomControls = false
            it.setSupportZoom(false)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(false)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // Throws if targetUrl was never set.
            webView.loadUrl(targetUrl!!)
        }
    }

    /**
     * Builds a Link from the URL's query parameters, looked up by key. Only linkType is converted,
     * through StringUtils.toInt. The Link is handed to LinkRouter with this activity.
     */
    private fun openLinkFromUrl(url: String) {
        val params = StringUtils.parseQuery(url)
        val link = Link()
        link.type = params["type"]
        link.linkId = params["linkId"]
        link.linkType = StringUtils.toInt(params["linkType"])
        LinkRouter.dispatchLink(activity, link)
    }

    private fun openGoodsWebPage(url: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        LinkRouter.startPage(activity, WebViewForGoods::class.java, bundle)
    }

    private inner class UrlOverrideClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) {
                return true
            }
            if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:")) {
                if (url.startsWith("laozh")) {
                    openLinkFromUrl(url)
                } else {
                    openGoodsWebPage(url)
                }
                return true
            }
            // For mailto, geo and tel, the result comes from MapNavigation.openUri; a false result
            // lets the WebView try the URI itself.
            return MapNavigation.openUri(activity, Uri.parse(url))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop
    }

}
