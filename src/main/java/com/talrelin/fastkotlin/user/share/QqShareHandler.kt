/*
 * Shares a ShareInfo to QQ or Qzone through the Tencent SDK in steps. init stores the activity and
 * creates the Tencent instance. share(info, toQzone) records the target and starts
 * LoginResultActivity with this handler registered in ShareManager. share(activity) then picks a
 * text-and-link share or an image share. The SDK's answer comes back through handleActivityResult,
 * and every outcome finishes the host screen. reset then clears all state, so init must run again
 * before the next share.
 */
package com.talrelin.fastkotlin.user.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import com.talrelin.fastkotlin.user.AppIdHolder
import com.talrelin.fastkotlin.user.ShareInfo
import com.talrelin.fastkotlin.user.handler.ShareHandler
import com.talrelin.fastkotlin.user.handler.ShareManager
import com.talrelin.fastkotlin.user.login.LoginResultActivity
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.talrelin.fastandroiddev3.base.utils.FileUtils
import com.talrelin.fastandroiddev3.base.utils.UserUtils
import top.talrator.glide.BitmapCallback
import com.talrelin.fastandroiddev3.glide.ImageLoader

class QqShareHandler : ShareHandler, IUiListener {

    private var tencent: Tencent? = null
    private var activity: Activity? = null
    private var shareInfo: ShareInfo? = null

    fun shareWithInfo(shareInfo1: ShareInfo) {

        this.shareInfo = shareInfo1
        ShareManager.setHandler(this)
        // activity is null unless init ran first, and in that case no screen is started and
        // nothing is shared.
        activity?.startActivity(Intent(activity, LoginResultActivity::class.java))

    }

    private var publishToQzone: Boolean = false

    /**
     * publishToQzone is set before shareWithInfo because the later share(activity) call reads it
     * to choose QQ or Qzone.
     */
    fun share(shareInfo: ShareInfo, toQzone: Boolean) {
        this.publishToQzone = toQzone
        shareWithInfo(shareInfo)
    }

    fun init(activity1: Activity) {

        activity = activity1
        // The instance is built only while tencent is null, and reset nulls it, so each init after
        // a reset creates a fresh one.
        if (tencent == null) {
            tencent = Tencent.createInstance(AppIdHolder.instance.appId.getQqId(), activity1.applicationContext)
        }
    }

    private fun shareToQzone(activity: Activity) {

        val params = Bundle().apply {
            putInt("req_type", 1)
            putString("title", shareInfo?.getTitle())
            putString("summary", shareInfo?.getContent())
            putString("targetUrl", shareInfo?.getLink())
        }

        // Qzone takes imageUrl as a string list even for one picture. A non-URL image is drawn
        // from loadIcon, saved as a timestamped jpg in the images directory, and passed as that
        // local path.
        if (UserUtils.isUrl(shareInfo?.getImageUrl())) {

            val imageUrls = arrayListOf(shareInfo?.getImageUrl())

            params.putStringArrayList("imageUrl", imageUrls)
            tencent?.shareToQzone(activity, params, this)

        } else {

            val localImage = FileUtils.getDirPath("images") + "/" + System.currentTimeMillis() + ".jpg"

            FileUtils.saveBitmap(shareInfo?.loadIcon(activity), localImage)
            params.putStringArrayList("imageUrl", arrayListOf(localImage))

            tencent?.shareToQzone(activity, params, this)
        }

    }

    private fun shareWebToQQ(activity: Activity) {

        val params = Bundle().apply {
            putInt("req_type", 1)
            putString("targetUrl", shareInfo?.getLink())
            putString("title", shareInfo?.getTitle())
            putString("summary", shareInfo?.getContent())
        }

        // The QQ keys differ from Qzone's: a remote image goes under imageUrl, and a locally saved
        // one goes under imageLocalUrl.
        if (UserUtils.isUrl(shareInfo?.getImageUrl())) {
            params.putString("imageUrl", shareInfo?.getImageUrl())
        } else {
            val localImage = FileUtils.getDirPath("images") + "/" + System.currentTimeMillis() + ".jpg"

            FileUtils.saveBitmap(shareInfo?.loadIcon(activity), localImage)
            params.putString("imageLocalUrl", localImage)
        }

        tencent?.shareToQQ(activity, params, this)
    }

    private fun loadImageAndShare(activity: Activity) {

        // The picture is loaded from getDescription(), not getImageUrl(), because the image route
        // is chosen when the description is a URL.
        ImageLoader.loadBitmap(activity, shareInfo?.getDescription(), 0, 0, object : BitmapCallback {

            override fun onBitmapReady(bitmap: Bitmap?) {

                // Falls back to shareInfo.getBitmap(); with neither, the activity is finished and
                // nothing is shared.
                val bitmap1 = bitmap ?: shareInfo?.getBitmap() ?: return activity.finish()

                val localImage = FileUtils.getDirPath("images") + "/" + System.currentTimeMillis() + ".jpg"

                FileUtils.saveBitmap(bitmap1, localImage)

                // runOnUiThread makes dispatchShare and the SDK call run on the main thread,
                // whichever thread delivered the bitmap.
                activity.runOnUiThread(object : Runnable {

                    override fun run() {
                        dispatchShare(activity, localImage)
                    }
                })
            }
        })
    }

    private fun dispatchShare(activity: Activity, path: String?) {
        val imagePath = path

        if (imagePath == null) {
            activity.finish()
            return
        }

        if (publishToQzone) {
            publishImageToQzone(activity, imagePath)
        } else {
            shareImageToQQ(activity, imagePath)
        }
    }

    private fun publishImageToQzone(activity: Activity, imagePath: String) {

        val params = Bundle().apply {
            putInt("req_type", 3)
            putStringArrayList("imageUrl", arrayListOf(imagePath))
        }
        tencent?.publishToQzone(activity, params, this)
    }

    private fun shareImageToQQ(activity: Activity, imagePath: String) {
        val params = Bundle().apply {
            putInt("req_type", 5)
            putString("imageLocalUrl", imagePath)
            putInt("cflag", 2)
        }
        tencent?.shareToQQ(activity, params, this)
    }

    /** The host screen of the running share; it closes when QQ answers, whatever the answer. */
    private var host: Activity? = null

    override fun share(activity: Activity) {

        Log.e("===Share===", "begin qq share...")
        host = activity

        // Text route only when the description is not a URL and there is no bitmap. For example,
        // description "hello" with a null bitmap goes to shareWebToQQ, or to shareToQzone when
        // publishToQzone is true. Any URL description goes to loadImageAndShare.
        if (!UserUtils.isUrl(shareInfo?.getDescription()) && shareInfo?.getBitmap() == null) {
            if (publishToQzone) {
                shareToQzone(activity)
                return
            }
            shareWebToQQ(activity)
            return
        }

        loadImageAndShare(activity)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        Log.e("===Share===", "qq share result...")

        // The Tencent SDK parses the result and calls back on this listener. Because reset runs
        // afterwards, host is still set during a synchronous callback, but a later callback finds
        // it null and closes nothing.
        Tencent.onActivityResultData(requestCode, resultCode, data, this)

        reset()
    }

    /**
     * Clearing tencent and activity means a following share without a new init sends nothing and
     * starts no screen.
     */
    fun reset() {
        tencent = null
        activity = null
        shareInfo = null
        host = null
    }

    /**
     * Completion, cancellation and error all just finish the host screen; no result is passed
     * further.
     */
    override fun onComplete(value: Any?) {
        Log.e("===Share===", "qq complete...")
        host?.finish()
    }

    override fun onCancel() {
        Log.e("===Share===", "qq cancel...")
        host?.finish()
    }

    override fun onError(error: UiError?) {
        Log.e("===Share===", "qq error...")
        host?.finish()
    }
}
