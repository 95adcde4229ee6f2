/*
 * Fragment counterpart of the activity base. onCreateView inflates the binding and binds an
 * optional delegate, and onViewCreated then runs initViews, the delegate's onCreate and initData.
 * The inflated root is cached and reused on later onCreateView calls until onDestroyView releases
 * the delegate and clears binding, root and activity. Resume, pause, stop and activity results are
 * forwarded to the delegate.
 */
package top.talrator.ibase.base

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import top.talrator.ibase.BindingIds

abstract class BaseFragment<Bind : ViewDataBinding> : Fragment() {
    var binding: Bind? = null
        private set
    var activity: Activity? = null
        private set
    private var rootView: View? = null
    private var handler: Handler? = null
    var lifecycleDelegate: ActivityHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view built on an earlier call is returned as is, without inflating again or creating
        // another delegate, until onDestroyView drops it.
        rootView?.also { return it }
        activity = getActivity() as Activity?
        if (shouldFinishOnCreateView()) {
            activity?.finish()
            return null
        }
        // attachToRoot is false, so the fragment manager adds the view to the container itself.
        binding = DataBindingUtil.inflate<Bind>(inflater, getLayoutId(), container, false)
        lifecycleDelegate = createLifecycleDelegate()
        lifecycleDelegate?.also { binding?.setVariable(BindingIds.message, it) }
        rootView = binding?.root
        // The view is detached from any parent before it is returned, because adding a view that
        // already has a parent to a ViewGroup throws.
        val parent = rootView?.parent
        (parent as? ViewGroup)?.removeView(rootView)
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, after the binding and delegate exist, so both can be
        // used in initViews and initData.
        initViews()
        lifecycleDelegate?.onCreate(activity, savedInstanceState)
        initData()
    }

   open fun shouldFinishOnCreateView(): Boolean = false

   open fun createLifecycleDelegate(): ActivityHelper? = null

   open fun initViews() = Unit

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
     * After this, the next onCreateView inflates a fresh layout and creates a new delegate.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler?.removeCallbacksAndMessages(null)
        lifecycleDelegate?.release()
        lifecycleDelegate = null
        binding = null
        rootView = null
        activity = null
        handler = null
    }

    override fun onResume() {
        super.onResume()
        lifecycleDelegate?.onReady()
    }

    override fun onPause() {
        super.onPause()
        lifecycleDelegate?.onStopLoading()
    }

    override fun onStop() {
        super.onStop()
        lifecycleDelegate?.apply {
            onActivityReady()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleDelegate?.apply {
            onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
