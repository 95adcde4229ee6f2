/*
 * Handles the top-bar actions of a GoodsDetailActivity for one commodity: the red dot, sharing and
 * opening messages. The red-dot state is read from CacheStore on a background task and applied to
 * the activity binding when the task finishes. cancelRedPointTask cancels that pending task.
 * Sharing fetches share details on every call and reuses one lazily built ShareViewModel.
 */
package com.dallera.lzh.presenter

import android.os.AsyncTask
import android.view.View
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask
import com.talrelin.fastandroiddev3.net.ApiManager
import com.dallera.common.contentprovider.CacheStore
import com.dallera.lzh.R
import com.dallera.lzh.UserSession
import com.dallera.lzh.api.ZzhApi
import com.dallera.lzh.model.ShareInfoModel
import com.dallera.lzh.ui2.activity.GoodsDetailActivity
import com.dallera.lzh.ui2.activity.MyMsgActivity
import com.dallera.lzh.ui3.share.ShareViewModel
import com.dallera.lzh.util.LinkRouter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import top.talrator.utils.AndroidUtils
import com.talrelin.fastandroiddev3.base.utils.ToastUtils

class GoodsDetailSharePresenter(private val activity: GoodsDetailActivity, private val commodityId: Long) {

    private var shareDialog: ShareViewModel? = null
    /**
     * Holds the most recently started task so that cancelRedPointTask can cancel it. Each refresh
     * replaces it.
     */
    private var redPointTask: AsyncTask<Int, Int, Boolean>? = null

    fun getActivity(): GoodsDetailActivity = activity

    fun finishActivity() = activity.finish()

    fun refreshRedPoint() = loadRedPointStatus()

    fun share() = loadShareInfo()

    private fun loadRedPointStatus() {
        // Skipped when logged out or while the binding is null, which leaves the red dot as it is.
        if (UserSession.isLoggedIn() && activity.binding != null) {
            redPointTask = object : BaseAsyncTask<Int, Int, Boolean>() {
                override fun doInBackground(vararg params: Int?): Boolean? {
                    // Only the exact stored string true shows the dot. A missing value or any
                    // other value hides it.
                    return "true" == CacheStore.get("show_red_point_me")
                }

                override fun onPostExecute(result: Boolean?) {
                    // Runs after the background read. It goes through the nullable binding with
                    // safe calls, so a null binding or layout leaves the view unchanged.
                    activity.binding?.includedLayout?.redPoint?.visibility = if (result == true) View.VISIBLE else View.GONE
                }
            }.execute()
        }
    }

    private fun loadShareInfo() {
        ApiManager.enqueue(object : Callback<ShareInfoModel> {
            // Network failures are ignored with no message. Only a missing or failed body shows
            // the error toast.
            override fun onFailure(call: Call<ShareInfoModel>, t: Throwable) {}
            override fun onResponse(call: Call<ShareInfoModel>, response: Response<ShareInfoModel>) {
                val model = response.body()
                if (model == null || model.fail()) {
                    ToastUtils.show(R.string.error_http_request)
                    return
                }
                // Built once on the first successful share and reused afterwards, tied to the
                // activity's view stub.
                if (shareDialog == null) {
                    shareDialog = ShareViewModel(activity.binding?.viewStub, activity)
                }
                shareDialog?.let {
                    // The bitmap is decoded from the Base64 shareImg field. The message text joins
                    // the user's id with the commodity title from the activity's goods detail.
                    val bitmap = AndroidUtils.decodeBase64(model!!.shareImg!!)
                    it.share(
                        bitmap,
                        UserSession.getUser().userId.toString() + "推荐了" + activity.getGoodsDetail()?.commodity?.commodityTitle + "给您",
                        "分享小铺，分享国货",
                        model!!.shareImgUrl!!,
                        false
                    )
                }
            }
        }, ApiManager.create(ZzhApi::class.java).fetchShareDetail(commodityId, UserSession.getUser().parentUserId))
    }

    fun openMessages() {
        if (!UserSession.isLoggedIn()) {
            UserSession.toLogin(activity)
            return
        }
        LinkRouter.startPage(activity, MyMsgActivity::class.java, null)
    }

    fun cancelRedPointTask() {
        redPointTask?.cancel(true)
    }
}
