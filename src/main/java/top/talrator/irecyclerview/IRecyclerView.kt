/*
 * Wraps a RecyclerView in a relative layout with pull-to-refresh, a footer that loads more, an
 * empty-view header, a spinner for the first load and a go-to-top button. Construction inflates
 * the layout, and setDataInterface must be called next to wire the loader, adapter and scroll
 * listener and start the first load. The loader then reports results through setHasMore and
 * showContent, which hide the spinner, cancel the load timeout and set the footer state. One
 * Handler, created on first use, runs the delayed refresh and timeout runnables, and release
 * clears them and drops the view references.
 */
package top.talrator.irecyclerview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.support.annotation.ColorInt
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import top.talrator.utils.AndroidUtils
import top.talrator.utils.BindingAdapters
import top.talrator.ibase.R

class IRecyclerView (context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Created lazily by scheduleLoadTimeout or startRefreshTimeout on the calling thread's looper,
     * then reused for every delayed runnable.
     */
    private var handler: Handler? = null
    var mRecyclerView: RecyclerView? = null
    private var goTopButton: ImageView? = null
    private var goTopEnabled = false
    private var loadingImage: ImageView? = null
    private var goTopThreshold = 0
    private var scrollOffset = 0
    var adapter: HeaderFooterAdapter<*>? = null

    private var refreshLayout: SwipeRefreshLayout? = null
    private var footerContainer: LinearLayout? = null
    private var footerLoading: LinearLayout? = null
    private var emptyView: RelativeLayout? = null
    /**
     * Delay in milliseconds before a refresh spinner is stopped or a load-more attempt counts as
     * timed out.
     */
    private var refreshDelay = 10_000.toLong() // 10 second
    var pageSize = 20
    private var loadMoreImage: ImageView? = null
    private var loadResultText: TextView? = null
    private var canRefresh = true
    private var hasMore = false
    private var autoLoadEnabled = false

    private var dataInterface: BaseListLoader<*,*>? = null

    /**
     * Fallback that stops the swipe spinner if showContent has not done so within refreshDelay.
     */
    private val refreshRunnable = Runnable {
        refreshLayout?.isRefreshing = false
    }
    private val hideLoadingRunnable = Runnable {
        loadMoreImage?.visibility = View.VISIBLE
        loadResultText?.visibility = View.GONE
    }

    /**
     * Runs refreshDelay after a load-more starts unless showContent removes it first: it swaps the
     * footer spinner for the result text, then restores the spinner 3 seconds later via
     * hideLoadingRunnable.
     */
    private val loadTimeoutRunnable = Runnable {
        loadMoreImage?.visibility = View.GONE
        loadResultText?.visibility = View.VISIBLE
        handler?.postDelayed(hideLoadingRunnable, 3_000)
    }

    /**
     * Needs mRecyclerView and the loader's adapter to be non-null, since both are dereferenced
     * with !!, so it must not follow release. A LinearLayoutManager is installed only when none is
     * set, and the loader is attached before the scroll listener triggers the first load.
     */
    fun <Bean, Model : ListResponse<Bean>> setDataInterface(dataInterface: BaseListLoader<Bean, Model>) {
        mRecyclerView?.run {
            layoutManager = layoutManager ?: LinearLayoutManager(mContext)
        }
        this.dataInterface = dataInterface
        adapter = dataInterface.adapter
        adapter!!.setRecyclerView(mRecyclerView!!)
        dataInterface.attachView(this)
        attachScrollListener()
    }

    private fun scheduleLoadTimeout(next: Boolean) {
        if (next) {
            (handler ?: Handler()).let {
                handler = it
                it.postDelayed(loadTimeoutRunnable, refreshDelay)
            }
        }
    }

    /**
     * initFooter must run first so footerContainer exists before it is added. The adapter is put
     * on the RecyclerView only after the footer and empty-view header are added and the loader has
     * been reset and asked to load.
     */
    private fun attachScrollListener() {
        initFooter()
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With autoLoadEnabled, binding is allowed only while idle, and the data is
                // re-notified once scrolling stops. Load-more fires only when idle, more pages
                // remain and the adapter reports the end, and the timeout is scheduled before the
                // request.
                if (dataInterface != null && adapter != null) {
                    if (autoLoadEnabled) {
                        adapter?.bindable = newState == RecyclerView.SCROLL_STATE_IDLE
                        if (adapter?.bindable == true) adapter?.notifyDataSetChangedSafely()
                    }
                    if (hasMore && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (adapter?.isAtEnd == true) {
                            scheduleLoadTimeout(true)
                            dataInterface?.loadMore()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                accumulateScroll(dy)
            }

        })
        addFooterView(footerContainer)
        adapter?.updateLoadingShown(true)
        addHeaderViewPublic(emptyView)
        dataInterface?.onReset()
        dataInterface?.load()
        adapter?.setRecyclerView(mRecyclerView)
        mRecyclerView?.adapter = adapter
    }

    fun addFooterView(footer: View?) {
        footer?.let {
            adapter?.setFooter(it)
        }
    }

    /**
     * Builds the footer only once, so repeated calls keep the same views.
     */
    private fun initFooter() {
        if (footerContainer != null) {
            return
        }
        val inflater = LayoutInflater.from(mContext)
        footerContainer = inflater.inflate(R.layout.fastkotlindev_view_irecyclerview_footer, null).findViewById<LinearLayout>(R.id.container) as LinearLayout
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        footerContainer?.layoutParams = layoutParams
        footerLoading = footerContainer?.findViewById<LinearLayout>(R.id.footerLoading) as LinearLayout
        footerLoading?.visibility = View.VISIBLE
        loadMoreImage = footerContainer?.findViewById<ImageView>(R.id.loadMoreImg) as ImageView
        loadResultText = footerContainer?.findViewById<TextView>(R.id.loadResult) as TextView
        Glide.with(mContext).load(R.drawable.loading_three).into(loadMoreImage)
    }

    /**
     * Inflates into this layout. It throws if the list id is missing, and it keeps the list
     * INVISIBLE until showContent shows it, while loadingImage spins.
     */
    private fun inflateViews() {
        val parent = LayoutInflater.from(mContext).inflate(R.layout.fastkotlindev_view_irecyclerview_recycler, this)
        val recyclerView: RecyclerView?
        recyclerView = parent?.findViewById<View>(R.id.irecyclerview_list) as RecyclerView?
        refreshLayout = parent?.findViewById(R.id.swipeLayout) as SwipeRefreshLayout?
        /**
         * init swipe refresh
         */
        configureRefreshLayout()
        if (recyclerView !is RecyclerView) {
            throw RuntimeException("can not get RecyclerView, is your xml file already have a view and it's id is R.id.irecyclerview_list ? ")
        } else {
            mRecyclerView = recyclerView
            /**
             * init go top button
             */
            goTopButton = parent.findViewById<View>(R.id.goTop) as ImageView?
            goTopButton?.setOnClickListener { view -> scrollToTop() }
            setGoTopMargins(32, 32)
            // The go-top button appears only after scrolling more than half the screen height, for
            // example 960 px on a 1920 px screen.
            goTopThreshold = AndroidUtils.getScreenHeight(context) / 2

            /**
             * loading img
             */
            loadingImage = parent.findViewById<View>(R.id.loadImg) as ImageView?
            Glide.with(mContext).load(R.drawable.loading_three).into(loadingImage)
            recyclerView.visibility = View.INVISIBLE
        }
    }

    /***
     * set refresh layout color
     */
    fun setRefreshColor(@ColorInt vararg colors: Int) {
        refreshLayout?.setColorSchemeColors(*colors)
    }

    /***
     * find and config swipe refresh layout
     */
    private fun configureRefreshLayout() {
        refreshLayout?.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.CYAN, Color.RED)
        refreshLayout?.setDistanceToTriggerSync(300)// 设置手指在屏幕下拉多少距离会触发下拉刷新
        refreshLayout?.setProgressBackgroundColorSchemeColor(Color.WHITE)
        // Pull-to-refresh stays disabled until showContent enables it from canRefresh.
        refreshLayout?.isEnabled = false
        refreshLayout?.setOnRefreshListener {
            startRefreshTimeout()
        }
    }

    fun refresh() {
        startRefreshTimeout()
    }

    /**
     * Asks the loader to refresh and then posts refreshRunnable so the spinner cannot spin
     * forever.
     */
    private fun startRefreshTimeout() {
        resetDataSource()
        (handler ?: Handler()).let {
            handler = it
            it.postDelayed(refreshRunnable, refreshDelay)
        }
    }

    fun addHeaderViewPublic(header: View?) {
        header?.let {
            adapter?.addHeader(it)
        }
    }

    fun addFooter(footer: View?) {
        footer?.let {
            adapter?.addFooter(it)
        }
    }

    /***
     * set button go top margins
     */
    private fun setGoTopMargins(b: Int, r: Int) {
        (goTopButton?.layoutParams as RelativeLayout.LayoutParams?)?.run {
            bottomMargin = BindingAdapters.dpToPx(b)
            rightMargin = BindingAdapters.dpToPx(r)
        }
    }

    /***
     * scroll to top
     */
    fun scrollToTop() {
        mRecyclerView?.smoothScrollToPosition(0)
        resetScrollOffset()
    }

    /***
     * reset scroll box
     */
    private fun resetScrollOffset() {
        scrollOffset = 0
        accumulateScroll(0)
    }

    /***
     * 这个方法是这么工作的：
     * 加上你此次上下滚动的距离后判断是否还超过临界值，如果超过则显示，反之不显示
     */
    private fun accumulateScroll(scroll: Int) {
        if (!goTopEnabled) {
            return
        }
        scrollOffset += scroll
        goTopButton?.visibility = if (goTopThreshold > scrollOffset) View.GONE else View.VISIBLE
    }

    /**
     * True only when the adapter reports more than two footers.
     */
    val hasEnoughItems: Boolean
        get() = (adapter?.footerCount ?: 0) > 2

    val hasItems: Boolean
        get() = (adapter?.headerCount ?: 0) > 1

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setCanRefresh(canRefresh: Boolean) {
        this.canRefresh = canRefresh
    }

    /***
     * 这个方法会被废弃
     */
    @Deprecated("")
    fun showContent(isFirstPage: Boolean, hasMore: Boolean, success: Boolean) {
        refreshLayout?.isRefreshing = false
        refreshLayout?.isEnabled = canRefresh
        handler?.removeCallbacks(loadTimeoutRunnable)
        mRecyclerView?.visibility = View.VISIBLE
        loadingImage?.visibility = View.GONE
        setCustomFooter(hasMore)
    }

    /***
     * use custom footer
     */
    private fun setCustomFooter(state: Boolean) {
        hasMore = state
        if (!state) {
            val list = dataInterface?.list
            if (list == null || !list.isEmpty()) {
                adapter?.updateLoadingShown(state)
                adapter?.enableFooter()
                return
            }
        }
        adapter?.setLoadingShown(state)
        adapter?.disableFooter()
        adapter?.notifyDataSetChangedSafely()
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending refresh and timeout runnable before the
     * handler is discarded.
     */
    fun release() {
        dataInterface?.let {
            it.release()
        }
        dataInterface = null
        handler?.let {
            it.removeCallbacksAndMessages(null)
        }
        handler = null
        mContext = null
        emptyView = null
        footerLoading = null
        footerContainer = null
        mRecyclerView = null
    }

    private var mContext: Context? = null

    private fun resetDataSource() {
        dataInterface?.refresh()
        resetScrollOffset()
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (mContext != null) return
        mContext = context
        inflateViews()
    }

    /**
     * Declared after mContext, so its null initializer runs first, and init's assignment is not
     * overwritten.
     */
    init {
        init(context, attrs)
    }


    fun addHeaderView(header: View?) = addHeaderViewPublic(header)
}
