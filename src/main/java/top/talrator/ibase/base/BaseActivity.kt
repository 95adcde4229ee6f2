/*
 * Base for data-bound activities. onCreate inflates getLayoutId() through DataBindingUtil, binds
 * an optional delegate from createLifecycleDelegate() to the layout, then calls initViews, the
 * delegate's onCreate and initData in that order. Resume, pause and stop go to that delegate and
 * to AppHolder.component. Back key and activity results go to the delegate, and permission results
 * go to the permissionCallbacks list. onDestroy drops all these references. Subclasses supply the
 * layout id and may override the open hooks.
 */
package top.talrator.ibase.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.annotation.CallSuper
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import top.talrator.ibase.AppHolder
import top.talrator.ibase.BindingIds
import top.talrator.utils.ActivityState
import top.talrator.utils.AndroidUtils
import top.talrator.utils.LocaleHelper

abstract class BaseActivity<Bind : ViewDataBinding> : AppCompatActivity() {
    var binding: Bind? = null
        private set
    private var lifecycleDelegate: ActivityHelper? = null
    var activity: Activity? = null
        private set
    private var handler: Handler? = null
    private var permissionCallbacks: ArrayList<ActivityHelper.PermissionCallback>? = null

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityState.setActive(true)
        // This check runs before anything is bound, so an activity finished here keeps binding,
        // activity and the delegate null, and later null-safe calls do nothing. The active flag
        // above is still set.
        if (shouldFinishOnCreate()) {
            finish()
            return
        }
        activity = this
        AppHolder.component?.dispatchCreate(this)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // The delegate is created after the binding exists, so it can be set as the layout's
        // message variable before initViews runs.
        lifecycleDelegate = createLifecycleDelegate()
        lifecycleDelegate?.also { binding?.setVariable(BindingIds.message, it) }
        initViews()
        lifecycleDelegate?.onCreate(activity, savedInstanceState)
        initData()
    }

    override fun onResume() {
        super.onResume()
        lifecycleDelegate?.onReady()
        AppHolder.component?.dispatchResume(this)
    }

    override fun onPause() {
        super.onPause()
        lifecycleDelegate?.onStopLoading()
        AppHolder.component?.dispatchPause(this)
    }

    override fun onStop() {
        super.onStop()
        lifecycleDelegate?.onActivityReady()
        AppHolder.component?.dispatchStop(this)
    }

   open fun shouldFinishOnCreate(): Boolean = false

   open fun createLifecycleDelegate(): ActivityHelper? = null

   open fun initViews(): Unit = Unit

    /**
     * 初始化数据
     */
   open fun initData() = Unit

    /**
     * 获取layout的ID
     *
     * @return layout的ID
     */
    abstract fun getLayoutId(): Int

    /**
     * With isDark true, the light status bar flag is added, which gives dark status icons. Below
     * API 23 nothing is changed at all. From API 27 the light navigation bar flag is added
     * whatever isDark is.
     */
    fun setTransparentStatusBar(isDark: Boolean = true) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val option = if (isDark) {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            window.decorView.systemUiVisibility = option or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            window.decorView.systemUiVisibility = option
        }
        window.statusBarColor = Color.TRANSPARENT
    }

   open fun isLocaleWrapped(): Boolean = true

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always reported as handled. handleBack runs unless the delegate returns true,
        // and that includes having no delegate, since null != true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lifecycleDelegate?.consumeBackPress() != true) {
                handleBack()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

   open fun handleBack() {
        activity?.finish()
    }


    override fun finish() {
        AndroidUtils.hideKeyboard(activity)
        super.finish()
    }

    override fun onDestroy() {
        // References are cleared before super.onDestroy. The delegate is released only after the
        // component has been told of the destroy.
        permissionCallbacks?.clear()
        permissionCallbacks = null
        handler?.removeCallbacksAndMessages(null)
        AppHolder.component?.dispatchDestroy(this)
        lifecycleDelegate?.release()
        handler = null
        lifecycleDelegate = null
        activity = null
        super.onDestroy()
    }

    override fun attachBaseContext(base: Context?) {
        // The framework calls this before onCreate, so an override of isLocaleWrapped must not
        // depend on state set there.
        super.attachBaseContext(
            if (isLocaleWrapped()) LocaleHelper.wrapContext(base) else base
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleDelegate?.apply {
            onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each registered callback receives every result, whatever its request code.
        permissionCallbacks?.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }
}
