/*
 * Loads a list page by page into a HeaderFooterAdapter. A subclass sends the request in
 * requestPage. The shared callback passes the response body to handleResult, which replaces or
 * appends items, moves to the next page and tells the attached IRecyclerView whether more pages
 * remain. The list, adapter and callback are built in the constructor, and only when context and
 * config are both non-null. attachView must then supply a view, because refresh, loadMore and
 * handleResult return early while any of the four is null. release clears all four, after which
 * the loader does nothing.
 */
package top.talrator.irecyclerview

import android.content.Context
import retrofit2.Call
import retrofit2.Response
import top.talrator.cache.HttpManager
import top.talrator.utils.LogUtils

abstract class BaseListLoader<Bean, Model : ListResponse<Bean>>(private val context: Context?, private val config: ItemBuilder?) {

    /**
     * Stops loadMore from starting a second request. loadMore sets it, and the callback or a
     * refused requestPage clears it.
     */
    private var loading = false
    var list: ArrayList<Bean>? = null
        private set
    var adapter: HeaderFooterAdapter<Bean>? = null
        private set

    private var view: IRecyclerView? = null
    private var callback: HttpManager.HttpCallback<Model>? = null
    /**
     * Next page to request. refresh resets it to firstPage, and handleResult increments it only
     * when a full page arrived.
     */
    private var page = 1
    private var firstPage = 1

    init {
        initAdapter()
    }

    private fun initAdapter() {
        if (null == context || null == config) {
            return
        }
        list = ArrayList<Bean>()
        adapter = HeaderFooterAdapter(context, list, config)
        // refresh and loadMore share this one callback. On success the body reaches handleResult
        // only if isValidResponse accepts it, and loading is cleared at the end of both the
        // success and failure paths.
        callback = object : HttpManager.HttpCallback<Model> {
            override fun onResponse(call: Call<Model>?, response: Response<Model>?) {
                if (isValidResponse(response?.body())) {
                    handleResult(response?.body())
                }
                onListChanged(list)
                setLoading(false)
            }

            override fun onFailure(call: Call<Model>?, t: Throwable?) {
                t?.printStackTrace()
                if (t != null) {
                    onError(t)
                }
                // Listeners get null first and then the current list, the same pair refresh and
                // loadMore send when requestPage refuses to send a request.
                onListChanged(null)
                onListChanged(list)
                if (view != null) {
                    LogUtils.logWithTag("===load===", "failed ${t?.message}")
                    view?.showContent(isFirstPage = true, hasMore = false, success = false)
                }
                setLoading(false)
            }
        }

    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Returns false when the list is null (never built or already released), so only an existing
     * but empty list counts as empty.
     */
    fun isListEmpty(): Boolean {
        val data = list
        return data != null && data.isEmpty()
    }

    /**
     * The adapter is notified before its reference is dropped, so the RecyclerView stops showing
     * the cleared items.
     */
    fun release() {
        list?.clear()
        adapter?.notifyDataSetChangedSafely()
        list = null
        adapter = null
        callback = null
        view = null
    }

    open fun onListChanged(list: ArrayList<Bean>?) {}

    open fun onError(t: Throwable) {}

    open fun isValidResponse(body: Model?): Boolean {
        return true
    }

    fun attachView(view: IRecyclerView?) {
        if (list == null || adapter == null || callback == null) {
            return
        }
        // A null view returns here and leaves any previously attached view in place.
        this.view = view ?: return
    }

    abstract fun onReset()

    abstract fun load()

    fun refresh() {
        if (isNotReady()) {
            return
        }
        page = firstPage
        // A false result means no request was sent, so the view is told at once that the first
        // page failed.
        if (!requestPage(page, callback)) {
            if (!isNotReady()) {
                view?.showContent(isFirstPage = true, hasMore = false, success = false)
                onListChanged(null)
                onListChanged(list)
            }
        }
    }

    fun loadMore() {
        if (loading) {
            return
        }
        if (isNotReady()) {
            return
        }
        // Set before the request so a second loadMore call returns at the top until the callback
        // or the failure branch below clears it.
        loading = true
        if (!requestPage(page, callback)) {
            if (!isNotReady()) {
                view?.showContent(isFirstPage = false, hasMore = true, success = false)
                onListChanged(null)
                onListChanged(list)
            }
            loading = false
        }
    }

    fun handleResult(body: Model?) {
        if (isNotReady()) {
            return
        }

        val data = body?.list

        // With firstPage 1, a full first page moves page to 2, so the next response is appended
        // instead of replacing the list.
        val isFirst = page == firstPage

        // A body with no list ends paging and leaves the current items untouched.
        if (data == null) {
            view?.showContent(isFirst, hasMore = false, success = true)
        } else {
            if (isFirst) {
                list?.clear() //第一页先清空
            }

            if (!data.isEmpty()) {
                list?.addAll(data) //有数据才进行添加
            }
            //有最新数据了，交给外部处理
            onDataReady(list)
            val loadedCount = data.size
            // Example: pageSize 20 and 20 items loaded gives page++ and hasMore true; 7 items
            // loaded gives hasMore false with page unchanged. If pageSize is 0, any count, even 0,
            // counts as a full page.
            val pageSize = view?.pageSize ?: 0
            if (pageSize <= loadedCount) {
                page++
                view?.showContent(isFirstPage = isFirst, hasMore = true, success = true)
            } else {
                view?.showContent(isFirstPage = isFirst, hasMore = false, success = true)
            }
        }

        onResponseHandled(body)
    }

    /**
     * Every loading entry point checks this, which is why attachView must be called before loading
     * does anything.
     */
    private fun isNotReady(): Boolean {
        return adapter == null || list == null || callback == null || view == null
    }

    abstract fun onDataReady(list: ArrayList<Bean>?)

    abstract fun requestPage(page: Int, callback: HttpManager.HttpCallback<Model>?): Boolean

    open fun onResponseHandled(body: Model?) {}

}
