/*
 * Fragment base for a paged list. initViews takes the recycler view from the binding, wraps the
 * subclass's ItemBuilder and createCall in a BaseListLoader, and hands that loader to the recycler
 * view. Page requests go through HttpManager with getRequestOptions(page), and the loader's
 * callbacks are forwarded to overridable hooks; several of them are dropped once the fragment has
 * no activity. An empty view is inflated lazily from a ViewStub and shown when a loaded list is
 * empty and canLoadMore holds, and clicking it refreshes. onResume refreshes when refreshing is
 * enabled, and onDestroyView releases the recycler view and clears the fields bound to the view.
 */
package top.talrator.ibase.base

import android.databinding.ViewDataBinding
import android.databinding.ViewStubProxy
import android.support.annotation.CallSuper
import android.view.View
import retrofit2.Call
import top.talrator.cache.HttpManager.HttpCallback
import top.talrator.cache.HttpManager
import top.talrator.cache.HttpManager.TaskRunner
import top.talrator.ibase.R
import top.talrator.ibase.databinding.ListActivityView
import top.talrator.ibase.databinding.ListFragmentView
import top.talrator.irecyclerview.BaseListLoader
import top.talrator.irecyclerview.IRecyclerView
import top.talrator.irecyclerview.ItemBuilder
import top.talrator.irecyclerview.ListResponse

abstract class BaseListFragment<Bind : ViewDataBinding, Bean, Model : ListResponse<Bean>> :
    BaseFragment<Bind>() {
    private var recyclerView: IRecyclerView? = null
    private var dataInterface: BaseListLoader<Bean, Model>? = null
    /**
     * Volatile, together with the synchronized block in getEmptyView, lets the stub be inflated
     * once even when two calls race.
     */
    @Volatile private var emptyView: View? = null
    private var emptyClickListener: View.OnClickListener? = null
    /**
     * While this is true, onResume refreshes whatever the list already holds.
     */
    private var autoLoad = true
    private var showEmptyView = true
    private var refreshEnabled = true

    fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
    }

    fun getRecyclerView(): IRecyclerView? {
        return recyclerView
    }

    /**
     * When createRecyclerView or createRecyclerConfig returns null, no loader is built or attached
     * here.
     */
    override fun initViews() {
        recyclerView = createRecyclerView()
        // The helper receives the recycler view even when it is null.
        lifecycleDelegate?.setRecyclerView(recyclerView)
        recyclerView?.let { recyclerView ->
            createRecyclerConfig()?.let { builder ->
                dataInterface = object : BaseListLoader<Bean, Model>(getActivity(), builder) {
                    override fun requestPage(
                        page: Int,
                        httpCallback: HttpCallback<Model>?
                    ): Boolean {
                        // createCall's nullable result is passed straight to HttpManager, and its
                        // boolean result goes back to the loader.
                        val c = createCall(page)
                        return HttpManager.sendRequest(
                            httpCallback,
                            c,
                            getRequestOptions(page)
                        )
                    }

                    override fun onError(throwable: Throwable) {
                        // Errors that arrive after the fragment has lost its activity or binding
                        // are dropped.
                        if (getActivity() == null || binding == null) {
                            return
                        }
                        this@BaseListFragment.onError(throwable)
                    }

                    override fun isValidResponse(response: Model?): Boolean {
                        // Without an activity, every response is treated as invalid; otherwise
                        // onModelLoaded decides, and it returns true by default.
                        if (getActivity() == null) {
                            return false
                        }
                        return this@BaseListFragment.onModelLoaded(response)
                    }

                    override fun onListChanged(list: java.util.ArrayList<Bean>?) {
                        if (getActivity() == null) {
                            return
                        }
                        this@BaseListFragment.onDataLoaded(list)
                    }

                    override fun onResponseHandled(response: Model?) {
                        this@BaseListFragment.onModelUpdated(response)
                    }

                    override fun load() {
                        this@BaseListFragment.onRefreshStart()
                    }

                    override fun onReset() {
                        this@BaseListFragment.onLoadMoreStart()
                    }

                    override fun onDataReady(list: java.util.ArrayList<Bean>?) {
                        this@BaseListFragment.onListLoaded(list)
                    }
                }
                recyclerView.setDataInterface(dataInterface as BaseListLoader<Bean, Model>)
                // getFooterView returns null by default, and that null is passed to addFooter.
                recyclerView.addFooter(getFooterView())
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fastkotlindev_fragment_list_common
    }

    /**
     * Only a ListActivityView binding supplies the stub; with any other binding there is no empty
     * view unless this method or getEmptyView is overridden.
     */
    open fun getEmptyViewBinding(): ViewStubProxy? {
        (binding as? ListActivityView)?.let { activityView ->
            return activityView.listContent.emptyStub
        }
        return null
    }

    /**
     * The second null check inside synchronized(this) stops a second inflate when two callers both
     * pass the first check. Returns null when there is no stub proxy or no ViewStub.
     */
    open fun getEmptyView(): View? {
        if (emptyView != null) {
            return emptyView
        }
        getEmptyViewBinding()?.let { it.viewStub?.let { stub ->
            synchronized (this) {
                if (emptyView == null) {
                    emptyView = stub.inflate()
                }
            }
            return emptyView
        }
        }
        return emptyView
    }

    private fun showEmptyView(show: Boolean) {
        if (getActivity() == null || binding == null) return
        getEmptyView()?.let { emptyView ->
            emptyView.visibility = if (show) View.VISIBLE else View.GONE
            // The listener is created and set only once per empty view; onDestroyView clears it,
            // so the next empty view gets one again.
            if (emptyClickListener == null) {
                emptyClickListener = View.OnClickListener { refresh() }
                emptyView.setOnClickListener(emptyClickListener)
            }
        }
    }

    open fun canLoadMore(): Boolean {
        // True only when the recycler view has neither items nor enough items. It must not be
        // called after onDestroyView(), because the !! on a null recyclerView throws.
        return !(recyclerView!!.hasEnoughItems || recyclerView!!.hasItems)
    }

    /**
     * Example: a non-null empty list, while the recycler view has no items and not enough items,
     * shows the empty view. A null list, a non-empty list or any existing item hides it.
     */
    @CallSuper
    open fun onDataLoaded(list: ArrayList<Bean>?) {
        showEmptyView(
            list != null
                    && list.isEmpty()
                    && canLoadMore()
        )
    }

    open fun onListLoaded(list: ArrayList<Bean>?) {}

    open fun onError(throwable: Throwable) {}

    /**
     * Lets refresh return early before initViews has run or after onDestroyView.
     */
    private fun isNotReady(): Boolean {
        return binding == null || recyclerView == null
    }

    fun refresh() {
        if (isNotReady())
            return
        if (dataInterface != null) {
            recyclerView?.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: with refreshing enabled and autoLoad true, every resume calls refresh, even
        // when the list already has data.
        if (binding == null || !refreshEnabled) return
        // without auto-load, only reload while the list is still empty
        if (dataInterface == null
            || (!autoLoad && !dataInterface!!.isListEmpty())
        ) return
        refresh()
    }

    /**
     * Subclasses whose binding is not a ListFragmentView must override this, or no list is set up.
     */
    open fun createRecyclerView(): IRecyclerView? {
        if (binding is ListFragmentView) {
            return (binding as ListFragmentView).recyclerView
        }
        return null
    }

    /**
     * dataInterface is kept here; when the view is recreated, initViews builds a new loader and
     * replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView?.release()
        recyclerView = null
        emptyView = null
        emptyClickListener = null
    }

    abstract fun createRecyclerConfig(): ItemBuilder?

    open fun onModelUpdated(model: Model?) {

    }

    open fun onModelLoaded(model: Model?): Boolean {
        return true
    }

    open fun getFooterView(): View? {
        return null
    }

    /**
     * Per-page options passed to HttpManager.sendRequest; null by default.
     */
    open fun getRequestOptions(page: Int): TaskRunner? {
        return null
    }
    abstract fun createCall(page: Int): Call<Model>?

    open fun onRefreshStart() {}
    open fun onLoadMoreStart() {}
}
