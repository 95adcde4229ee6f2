/*
 * Sends the invite code typed on the second step to updateParentUser, reports the outcome as a
 * toast, and closes the screen only when the change succeeds.
 */
package com.dallera.lzh.ui3.userInfo

import android.databinding.ObservableField
import com.dallera.common.model.HttpResultModel
import com.dallera.lzh.R
import com.dallera.lzh.api.UserApi2
import top.talrator.cache.HttpManager
import top.talrator.cache.HttpManager.HttpCallback
import top.talrator.ibase.base.ActivityHelper
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response

class ChangeInviteCodeNextViewModel : ActivityHelper() {

    /**
     * Two-way text for the new invite code; it starts empty and is read at the moment submit runs.
     */
    val inviteCode = ObservableField("")

    fun submit() {
        request(object : HttpCallback<HttpResultModel> {
            override fun onResponse(call: Call<HttpResultModel>?, response: Response<HttpResultModel>?) {
                showResult(response?.body())
            }
        }, HttpManager.createService(UserApi2::class.java).updateParentUser(inviteCode.get()), R.string.dialog_query_invite_code)
    }

    /**
     * A null body shows a generic error, a failed result shows the server's error text, and only
     * success toasts and finishes the activity.
     */
    private fun showResult(model: HttpResultModel?) {
        if (model == null) {
            ToastUtils.show(R.string.error_request)
        } else if (!model.success()) {
            ToastUtils.show(model.error)
        } else {
            ToastUtils.show(R.string.success_change_invite_code)
            activity?.finish()
        }
    }

}
