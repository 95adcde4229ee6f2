/*
 * Drives a share panel inflated from a ViewStub. share stores a ShareInfo, publishes the bitmap,
 * makes loadingVisibility visible and inflates the stub once, binding the inflated layout to this
 * model. The two share methods and copyShareLink use the stored ShareInfo and set
 * loadingVisibility to GONE. saveImage writes the bitmap under a DCIM folder named after the app
 * on a ShareSaveTask. That task refers to the model only weakly, so every step after saving is
 * skipped once the model is gone.
 */
package com.dallera.lzh.ui3.share

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.databinding.ViewStubProxy
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import com.talrelin.fastkotlin.user.ShareInfo
import com.talrelin.fastkotlin.user.share.WeChatShareHandler
import com.dallera.lzh.R
import com.dallera.lzh.binding.LoginItemBinding
import top.talrator.utils.AndroidUtils
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask
import com.talrelin.fastandroiddev3.base.utils.FileUtils
import top.talrator.utils.DateUtils
import com.talrelin.fastandroiddev3.base.utils.PermissionUtils
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ui.LoadingDialog
import java.io.File
import java.lang.ref.WeakReference

class ShareViewModel(private val viewStubProxy: ViewStubProxy?, private val activity2: Activity?) : ActivityHelper() {

    /**
     * Set inside the inflate listener so later share calls skip a second inflate, which a ViewStub
     * does not allow.
     */
    private var inflated: Boolean = false
    private val bitmapField = ObservableField<Bitmap>()
    /**
     * Set visible by each share call and GONE by hideLoading.
     */
    private val loadingVisibility = ObservableInt(View.VISIBLE)
    private var shareInfo: ShareInfo? = null
    private var saveDialog: LoadingDialog? = null

    fun bindTitleBar(): ObservableField<Bitmap> {
        return bitmapField
    }

    fun getLoadingVisibility(): ObservableInt {
        return loadingVisibility
    }

    /**
     * Only when b is true is the bitmap also attached to ShareInfo; false or null leaves just the
     * launcher icon.
     */
    fun share(bitmap: Bitmap?, shareTitle: String, shareContent: String, shareUrl: String, b: Boolean? = false) {
        shareInfo = ShareInfo(shareTitle, shareContent, shareUrl)
        shareInfo?.setIconRes(R.mipmap.ic_launcher)
        bitmapField.set(bitmap)

        if (b == true) {
            shareInfo?.setBitmap(bitmap)
        }
        loadingVisibility.set(View.VISIBLE)
        inflateShareLayout()
    }

    private fun inflateShareLayout() {
        if (inflated) {
            return
        }

        // The listener is registered before inflate so the new view is bound to this model.
        // Pending bindings run at once, so it shows the current fields.
        viewStubProxy?.viewStub?.setOnInflateListener { _, inflated ->
            val binding: LoginItemBinding? = DataBindingUtil.bind(inflated)
            binding?.setModel(this)
            binding?.executePendingBindings()
            this.inflated = true
        }
        viewStubProxy?.viewStub?.inflate()
    }

    fun shareToWeChat() {
        hideLoading()
        // shareToWeChat and shareToTimeline differ only in the boolean passed to share: true here,
        // false there.
        WeChatShareHandler().attach(activity2).share(shareInfo, true)
    }

    fun shareToTimeline() {
        hideLoading()
        WeChatShareHandler().attach(activity2).share(shareInfo, false)
    }

    fun copyShareLink() {
        ToastUtils.show(R.string.toast_copy_success)
        // A missing ShareInfo or link copies an empty string.
        AndroidUtils.copyToClipboard(shareInfo?.getLink()?:"")
        hideLoading()
    }

    fun saveImage() {
        // Without storage permission it only asks for it, and the image is saved only by a later
        // call.
        val helper = PermissionUtils(activity2)
        if (helper.hasStoragePermission()) {
            // The dialog is created once and reused on later saves.
            if (saveDialog == null) {
                saveDialog = LoadingDialog(activity2, R.string.dialog_save)
            }
            saveDialog?.show()
            ShareSaveTask(this, bitmapField.get()).start()
        } else {
            helper.requestStoragePermission()
        }
    }

    fun hideLoading() {
        loadingVisibility.set(View.GONE)
    }

    /**
     * Holds the model through a WeakReference so the background task does not keep it alive.
     */
    private class ShareSaveTask(shareVm: ShareViewModel, private val bitmap: Bitmap?) : BaseAsyncTask<Int, Int, String>() {
        private var shareVmRef: WeakReference<ShareViewModel> = WeakReference(shareVm)

        override fun doInBackground(vararg params: Int?): String? {
            val vm = shareVmRef.get()

            val appName = AndroidUtils.getStringResource(vm?.activity2, R.string.app_name)
            // Gives the external storage root, then DCIM, then the app name, ending with a
            // separator, e.g. "<root>/DCIM/<app name>/".
            val path = Environment.getExternalStorageDirectory().toString() + File.separator + Environment
                    .DIRECTORY_DCIM + File.separator + appName + File.separator
            val f = File(path)
            if (!f.exists()) {
                f.mkdirs()
            }
            val timeStamp = DateUtils.getCurrentTimeSeconds()
            // The file is named by the current time in seconds, e.g. "<root>/DCIM/<app
            // name>/<seconds>.jpg".
            val fileName = "$path$timeStamp.jpg"
            FileUtils.saveBitmap(bitmap, fileName)
            return fileName
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            // Each step uses ?. on the weak reference, so a collected model skips closing the
            // dialog and hiding the panel, but the toast still shows.
            shareVmRef.get()?.saveDialog?.cancel()
            shareVmRef.get()?.hideLoading()
            ToastUtils.show("已保存到 $result")
            AndroidUtils.scanMediaFile(shareVmRef.get()?.activity2, File(result))
        }
    }

    /** A tap on the card itself is taken here, so it does not reach the backdrop that hides the card. */
    fun onPanelClick() {
    }
}
