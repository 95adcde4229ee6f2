/*
 * Shares a ShareInfo to WeChat, either as an image or as a webpage card. attach stores the
 * activity and creates one WechatLogin, whose API sends each request. share chooses the route. A
 * fallback bitmap goes straight to a webpage share. Otherwise an image is loaded: a description
 * URL or a bitmap leads to an image share, and anything else leads to a webpage share that uses
 * the loaded picture as its thumbnail. toSession picks chat over timeline.
 */
package com.talrelin.fastkotlin.user.share

import android.app.Activity
import android.graphics.Bitmap
import com.talrelin.fastkotlin.user.ShareInfo
import com.talrelin.fastkotlin.user.login.WechatLogin
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import top.talrator.utils.AndroidUtils
import com.talrelin.fastandroiddev3.base.utils.UserUtils
import top.talrator.glide.BitmapCallback
import com.talrelin.fastandroiddev3.glide.ImageLoader

class WeChatShareHandler {

    private var api: WechatLogin? = null
    private var activity: Activity? = null
    /**
     * Thumbnail side in pixels. Both share paths scale the bitmap to 80×80, fade it to white and
     * compress it to JPEG before sending.
     */
    private var thumbSize: Int = 80
    var callback: ((String) -> Unit)? = null

    fun shareImage(bitmap: Bitmap, toSession: Boolean) {

        val image = WXImageObject(bitmap)
        val message = WXMediaMessage(image)
        message.thumbData = AndroidUtils.compressToJpeg(
            AndroidUtils.fadeToWhite(Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true))
        )

        SendMessageToWX.Req().apply {

            transaction = createTransaction("img")
            // callback receives the transaction id before the request is sent, so the caller can
            // match the later response to this share.
            callback?.invoke(transaction)
            this.message = message
            scene = if (!toSession) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }

            // api stays null until attach runs with a non-null activity, and until then nothing is
            // sent.
            api?.getApi()?.sendReq(this)
        }
    }

    private fun shareWebpage(shareInfo: ShareInfo, bitmap: Bitmap?, toSession: Boolean) {

        // A null bitmap ends the share silently, with no request and no callback.
        if (bitmap == null) {
            return
        }

        val baseInfo = WXWebpageObject().apply {
            webpageUrl = shareInfo.getLink()
        }

        val message = WXMediaMessage(baseInfo).apply {
            description = shareInfo.getContent()
            title = shareInfo.getTitle()
            thumbData = AndroidUtils.compressToJpeg(
                AndroidUtils.fadeToWhite(Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true) ?: shareInfo.loadIcon(activity))
            )

        }
        
        SendMessageToWX.Req().apply {
            transaction = createTransaction("webpage")
            callback?.invoke(transaction)
            this.message = message
            scene = if (!toSession) SendMessageToWX.Req.WXSceneTimeline
            else SendMessageToWX.Req.WXSceneSession

            api?.getApi()?.sendReq(this)
        }
    }

    /**
     * The id is the type plus the current millis; for example, "img" and 12345 give "img12345",
     * and a null type gives "12345".
     */
    private fun createTransaction(type: String?): String {
        if (type == null) {
            return System.currentTimeMillis().toString()
        }
        return type + System.currentTimeMillis()
    }

    /**
     * A null activity changes nothing. api is created and attached only on the first non-null
     * call, so later calls update only the stored activity.
     */
    fun attach(activity: Activity?): WeChatShareHandler {

        if (activity != null) {
            this.activity = activity
            if (api == null) {
                api = WechatLogin()
                api?.attach(activity)
            }

            return this
        }

        return this
    }

    fun share(shareInfo: ShareInfo?, toSession: Boolean) {

        shareInfo ?: return

        var thumb = thumbSize
        var target = shareInfo.getImageUrl()
        var targetIsImage = false

        // For image targets the load source switches to the description and the size to 0, and the
        // picture is later sent whole rather than as a thumbnail-sized load.
        if (UserUtils.isUrl(shareInfo.getDescription()) || shareInfo.getBitmap() != null) {
            targetIsImage = true
            target = shareInfo.getDescription()
            thumb = 0
        }

        // A fallback bitmap skips loading entirely and always produces a webpage share.
        if (shareInfo.getFallbackBitmap() != null) {
            shareWebpage(shareInfo, shareInfo.getFallbackBitmap() ?: shareInfo.loadIcon(activity), toSession = toSession)
            return
        }
        ImageLoader.loadBitmap(activity, target, thumb, thumb, object: BitmapCallback{
            override fun onBitmapReady(bitmap: Bitmap?) {

                if (targetIsImage) {

                    // If neither the loaded bitmap nor getBitmap() exists, the callback returns
                    // and nothing is shared.
                    shareImage(bitmap ?: shareInfo.getBitmap() ?: return, toSession)
                    return
                }
                shareWebpage(shareInfo, bitmap ?: shareInfo.loadIcon(activity), toSession)
            }
        })
    }
}
