/*
 * Drives the publishing of a material post from PublishMaterialPictureFragment: picking photos or
 * video, then uploading them with the text typed into the SearchBinding input. showMediaPicker
 * builds one picker dialog, whose two steps launch the camera or the album on the fragment.
 * publish checks the input and builds a multipart form with the user, the optional commodity, the
 * text and one file part per media item. It then enqueues the upload, and the response callbacks
 * update the fragment and, on success, close its activity.
 */
package com.dallera.lzh.presenter

import android.app.Activity
import android.text.TextUtils
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import com.talrelin.fastandroiddev3.net.ApiManager
import com.dallera.lzh.UserSession
import com.dallera.lzh.api.GoodsApi
import com.dallera.lzh.binding.PhotoPickerDialogBindingBase
import com.dallera.lzh.binding.SearchBinding
import com.dallera.lzh.ui3.twostep.TwoStepTask
import com.dallera.lzh.ui3.publishmaterial.PublishMaterialPictureFragment
import com.dallera.pictureselector.album.AlbumLauncher
import com.dallera.pictureselector.camera.CameraLauncher
import com.dallera.pictureselector.lib.config.SelectorConfig
import com.dallera.pictureselector.lib.entity.Media
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import top.talrator.ui.PhotoPickerDialog
import java.io.File

class PublishMaterialPresenter(private val publishMaterialFragment: PublishMaterialPictureFragment,
                               private val view: SearchBinding,
                               private val commodityId: String?) {

    /**
     * Created on the first showMediaPicker call and reused afterwards.
     */
    private var fragment: PhotoPickerDialog<PhotoPickerDialogBindingBase>? = null

    fun showMediaPicker() {
        if (fragment == null) {
            fragment = PhotoPickerDialog(object : TwoStepTask() {
                // The first step opens the camera. Its last argument depends on whether the
                // fragment already holds an image.
                override fun bindTitleBar() {
                    // 最长录制 15000 毫秒
                    CameraLauncher.start(publishMaterialFragment, 15000, if (publishMaterialFragment.hasImage()) 257 else 259)
                }

                // The second step opens the album with the default config and the fragment's
                // currently selected media.
                override fun onSecondary() {
                    AlbumLauncher.start(publishMaterialFragment, SelectorConfig.defaultConfig(), publishMaterialFragment.getSelectedMedia())
                }
            })
        }
        // Points the dialog's model at the fragment's current emptyStub on every call, the first
        // one included.
        fragment?.model = publishMaterialFragment.binding?.emptyStub
    }

    fun publish(list: List<Media>?) {
        val content = view.searchInput
        // Empty text stops publishing with a toast.
        if (TextUtils.isEmpty(content.text.toString())) {
            ToastUtils.show("请输入发布内容")
            return
        }
        // A non-null empty list is rejected. A null list passes, and the form is then sent without
        // any files.
        if (list != null && list.isEmpty()) {
            ToastUtils.show("请选择照片或视频")
            return
        }
        //创建Builder
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        //添加参数
        builder.addFormDataPart("userId", UserSession.getUser().userId.toString())
        val id = commodityId
        if (id != null) {
            builder.addFormDataPart("commodityId", id)
        }
        builder.addFormDataPart("text", view.searchInput.text.toString())
        list?.forEach {
            // Picks the file to upload. A cut item that is not compressed uses cutPath; an item
            // that is neither cut nor compressed uses path; any compressed item uses compressPath.
            // For example, isCut=true with isCompressed=true gives compressPath.
            var path: String = if (it.isCut && !it.isCompressed) {
                it.cutPath
            } else {
                if (!it.isCompressed && (!it.isCut || !it.isCompressed)) {
                    it.path
                } else {
                    it.compressPath
                }
            }
            val f = File(path);
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
            // Every file goes under the same part name, files, and keeps its own file name.
            builder.addPart(MultipartBody.Part.createFormData("files", f.name, requestBody));
        }
        // Cleared before the request is sent, whatever its outcome.
        publishMaterialFragment.clearViewCache()
        ApiManager.enqueue(
                object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // A non-2xx response goes through the same failure path, with a message
                        // such as HTTP 500.
                        if (!response.isSuccessful) {
                            onFailure(call, Throwable("HTTP " + response.code()))
                            return
                        }
                        // The activity is only touched while the fragment is added, but the
                        // success toast shows either way.
                        if (publishMaterialFragment.isAdded) {
                            publishMaterialFragment.showLoadError()
                            publishMaterialFragment.activity.setResult(Activity.RESULT_OK)
                            publishMaterialFragment.activity.finish()
                        }
                        ToastUtils.show("发布成功")
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // showLoadError runs only if the fragment is not detached, while the
                        // failure toast always shows.
                        if (!publishMaterialFragment.isDetached) {
                            publishMaterialFragment.showLoadError()
                        }
                        ToastUtils.show("发布失败")
                    }
                },
                ApiManager.create(GoodsApi::class.java).uploadRingMaterial(builder.build().parts()))
    }
}
