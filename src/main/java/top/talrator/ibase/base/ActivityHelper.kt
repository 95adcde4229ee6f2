/*
 * Helper bound to one Activity that wires up the title bar, launches other activities, shows and
 * hides one loading dialog, and wraps HttpManager requests. onCreate or attach must run first,
 * because most methods do nothing while activity is null. request shows the dialog when it is
 * given a text resource. On each response or failure it drops the result if the activity is
 * finishing or destroyed; otherwise it dismisses the dialog and forwards the result to the
 * caller's callback. release cancels the dialog and clears the handler.
 */
package top.talrator.ibase.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.annotation.CallSuper
import android.view.View
import kotlin.jvm.JvmOverloads
import retrofit2.Call
import retrofit2.Response
import top.talrator.cache.HttpManager.HttpCallback
import top.talrator.cache.HttpManager
import top.talrator.cache.HttpManager.TaskRunner
import top.talrator.ibase.R
import top.talrator.ibase.callback.LifecycleCallback
import top.talrator.irecyclerview.IRecyclerView
import com.talrelin.fastandroiddev3.ui.CommonTitleBar
import top.talrator.ui.LoadingDialog

open class ActivityHelper: LifecycleCallback {

    @JvmField protected var handler: Handler? = null
    /**
     * Created by the first showDialog call and reused after that; later calls only change its
     * text.
     */
    private var loadingDialog: LoadingDialog? = null
    @JvmField protected var activity: Activity? = null
    private var recyclerView: IRecyclerView? = null

    @CallSuper
    open fun onCreate(inActivity: Activity?, savedInstanceState: Bundle?) {
        attach(inActivity)
    }

    /**
     * activity must be set before bindTitleBar and initViews, since both reach views through it.
     */
    open fun attach(inActivity: Activity?) {
        activity = inActivity
        bindTitleBar()
        initViews()
    }

    open fun initViews() {

    }

    open fun onReady() {}

    @CallSuper
    open fun onStopLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.cancel()
        }
    }

    fun onActivityReady() {

    }

    /**
     * Example: requestCode 5 calls startActivityForResult(intent, 5), and null calls
     * startActivity; withFinish then finishes the current activity. Nothing happens while activity
     * is null.
     */
    @JvmOverloads
    fun startActivity(
        clazz: Class<*>,
        bundle: Bundle? = null,
        withFinish: Boolean = false,
        requestCode: Int? = null
    ) {
        activity?.let {
            val intent = Intent(activity, clazz)
            if (bundle != null) intent.putExtras(bundle)
            requestCode?.let {
                activity?.startActivityForResult(intent, it)
            } ?: activity?.startActivity(intent)
            if (withFinish) activity?.finish()
        }
    }

    open fun onDetach() {
    }

    @CallSuper
    open fun release() {
        loadingDialog?.cancel()
        // A null token removes every pending callback and message, so nothing queued runs after
        // release.
        handler?.let {
            it.removeCallbacksAndMessages(null)
        }
        handler = null
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    fun getHandler(): Handler? {
        return handler
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun getActivity(): Activity? {
        return activity
    }

    fun setRecyclerView(recyclerView: IRecyclerView?) {
        this.recyclerView = recyclerView
    }

    /**
     * Returns true even when activity is null, after finishing the activity when there is one.
     */
    override fun consumeBackPress(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Null when the activity has no view with id R.id.title, or when that view is not a
     * CommonTitleBar.
     */
    open fun getTitleBar(): CommonTitleBar? {
        return (activity?.findViewById<View>(R.id.title) as? CommonTitleBar)
    }

    /**
     * Registers this helper as the title bar's click handler; does nothing when there is no title
     * bar.
     */
    private fun bindTitleBar() {
        getTitleBar()?.setClickEvent(this)
    }

    interface PermissionCallback {
        fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        )
    }

    /**
     * Does nothing for a finishing activity or, from API 17 where isDestroyed exists, for a
     * destroyed one. An exception thrown by show() is only printed.
     */
    fun showDialog(activity: Activity? = this.activity, textRes: Int = R.string.loading) {
        activity?.let { activity ->
            if (activity.isFinishing) return@let
            if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed) {
                return@let
            }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity, textRes)
            }
            loadingDialog?.setTextRes(textRes)
            try {
                loadingDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dismissLoading() {
        loadingDialog?.cancel()
    }

    /**
     * Below API 17 only the null and finishing checks apply, since isDestroyed is not available
     * there.
     */
    fun isActivityAlive(): Boolean {
        return if (activity == null || activity!!.isFinishing) {
            false
        } else !(Build.VERSION.SDK_INT >= 17 && activity != null && activity!!.isDestroyed)
    }

    /**
     * Returns HttpManager.sendRequest's result; when it is false, the dialog shown for loadingRes
     * is dismissed at once.
     */
    @JvmOverloads
    fun <T> request(
        callback: HttpCallback<T>?,
        call: Call<T>?,
        loadingRes: Int? = null,
        options: TaskRunner? = null
    ): Boolean {
        if (loadingRes != null) {
            showDialog(textRes = loadingRes)
        }
        val re = HttpManager.sendRequest(object : HttpCallback<T> {
            override fun onResponse(call: Call<T>?, response: Response<T>?) {
                // A late result for a dead activity leaves the dialog untouched and never reaches
                // callback.
                if (!isActivityAlive()) return
                dismissLoading()
                callback?.onResponse(call, response)
            }

            override fun onFailure(call: Call<T>?, throwable: Throwable?) {
                if (!isActivityAlive()) return
                dismissLoading()
                callback?.onFailure(call, throwable)
            }
        }, call, options)
        if (!re)  dismissLoading()
        return re
    }
}
