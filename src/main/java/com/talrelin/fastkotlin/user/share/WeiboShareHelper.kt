/*
 * Shares a ShareInfo to Weibo in two stages. share stores the info, registers this helper with
 * ShareManager and starts WBShareActivity. attach then installs the SDK, creates the share handler
 * and immediately builds and sends the message, so shareInfo must be set before attach runs. The
 * image is loaded asynchronously; if that yields nothing, it falls back to the info's own bitmap
 * and then its icon, is faded to white, and serves as both thumbnail and image. handleIntent
 * passes the SDK's result intent back to the handler, whose callbacks here do nothing.
 */
package com.talrelin.fastkotlin.user.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.talrelin.fastkotlin.user.AppIdHolder
import com.talrelin.fastkotlin.user.ShareInfo
import com.talrelin.fastkotlin.user.WBShareActivity
import com.talrelin.fastkotlin.user.platform.ShareManager
import com.talrelin.fastkotlin.user.platform.ShareTarget
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler
import top.talrator.utils.AndroidUtils
import com.talrelin.fastandroiddev3.base.utils.UserUtils
import com.talrelin.fastandroiddev3.base.utils.StringUtils
import top.talrator.glide.BitmapCallback
import com.talrelin.fastandroiddev3.glide.ImageLoader

class WeiboShareHelper : ShareTarget, WbShareCallback {

    /**
     * Set only through setActivity. share, image loading and the icon fallback all use this field,
     * not the activity passed to attach.
     */
    private var activity: Activity? = null
    private var shareInfo: ShareInfo? = null
    private var shareHandler : WbShareHandler? = null

    // Callbacks of the Weibo share SDK; nothing to do here.
    override fun onWbShareSuccess() {
    }

    override fun onWbShareCancel() {
    }

    override fun onWbShareFail() {
    }

    /**
     * Without an activity from setActivity, nothing is started and the share stops here.
     */
    override fun share(shareInfo: ShareInfo) {

        this.shareInfo = shareInfo

        ShareManager.register(this)
        activity?.startActivity(Intent(activity, WBShareActivity::class.java))
    }

    override fun handleIntent(intent: Intent?) {
        shareHandler?.doResultIntent(intent, this)
    }

    override fun attach(activity: Activity) {

        // Each attach reinstalls the SDK and replaces the handler before sharing.
        val authInfo = AuthInfo(activity, AppIdHolder.instance.weiboAppKey, "http://sns.whalecloud.com/sina2/callback", "")
        com.sina.weibo.sdk.WbSdk.install(activity.applicationContext, authInfo)
        shareHandler = WbShareHandler(activity)
        shareHandler?.registerApp()
        shareWithImage()
    }

    private fun shareWithImage() {

        // By default the image URL is loaded at 150 by 150. If a description is present and no
        // bitmap was supplied, the description is loaded as the URL with size 0 instead.
        var url = shareInfo?.getImageUrl()
        var width = 150
        if (!StringUtils.isEmpty(shareInfo?.getDescription()) && shareInfo?.getBitmap() == null) {
            width = 0
            url = shareInfo?.getDescription()
        }

        ImageLoader.loadBitmap(activity, url, width, width, object : BitmapCallback{
            override fun onBitmapReady(bitmap: Bitmap?) {

                var tempBitmap = bitmap
                if (tempBitmap == null) {
                    tempBitmap = shareInfo?.getBitmap()
                }

                if (tempBitmap == null) {
                    tempBitmap = shareInfo?.loadIcon(activity)
                }

                val weiboMessage = WeiboMultiMessage()
                // The faded bitmap feeds both the webpage thumbnail and the image object.
                val result = AndroidUtils.fadeToWhite(tempBitmap)
                // Text is attached only when there is a title, and a webpage only when there is a
                // link. The image is always attached.
                if (shareInfo?.getTitle() != null) {
                    weiboMessage.textObject = buildTextObject()
                }

                if (shareInfo?.getLink() != null) {
                    weiboMessage.mediaObject = buildWebpageObject(result)
                }

                weiboMessage.imageObject = buildImageObject(result)
                result?.recycle()
                shareHandler?.shareMessage(weiboMessage, false)
            }
        })
    }

    /**
     * Copies only the non-null fields, leaving the SDK defaults for the rest.
     */
    private fun buildTextObject(): TextObject {

        val textObject = TextObject()

        if (shareInfo?.getTitle() != null) {
            textObject.title = shareInfo?.getTitle()
        }
        if (shareInfo?.getContent() != null) {
            textObject.text = shareInfo?.getContent()
        }
        if (shareInfo?.getLink() != null) {
            textObject.actionUrl = shareInfo?.getLink()
        }
        return textObject
    }

    private fun buildWebpageObject(bitmap: Bitmap?): WebpageObject {

        val weiboObject = WebpageObject()
        // Each message gets a fresh GUID, and the content serves as both description and default
        // text.
        weiboObject.identify = com.sina.weibo.sdk.utils.Utility.generateGUID()
        weiboObject.title = shareInfo?.getTitle()
        weiboObject.description = shareInfo?.getContent()
        weiboObject.actionUrl = shareInfo?.getLink()
        weiboObject.defaultText = shareInfo?.getContent()
        weiboObject.setThumbImage(bitmap)
        return weiboObject
    }

    private fun buildImageObject(bitmap: Bitmap?): ImageObject {
        val object1 = ImageObject()
        object1.setImageObject(bitmap)
        return object1
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }
}
