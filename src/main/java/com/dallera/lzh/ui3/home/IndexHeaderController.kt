/*
 * Builds and drives the stacked header sections of the home list: a banner pager, an icon row, a
 * time-limited goods row, special sales and featured goods groups, each filled from the model held
 * by IndexTabCache. populate adds these sections to an IRecyclerView; every section reads the
 * cached model when it is built, so a later cache change shows only after populate runs again.
 * onCreate starts a once-per-second countdown on the shared handler and adds a scroll listener on
 * recyclerView2 that drives the back-to-top flag. The click methods hand links to LinkRouter, and
 * most of them first send logged-out users to login.
 */
package com.dallera.lzh.ui3.home

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.talrelin.fastandroiddev3.IApplication
import com.talrelin.fastandroiddev3.base.utils.MapNavigation
import com.dallera.analytics.TrackParams
import com.dallera.common.bean.Link
import com.dallera.lzh.R
import com.dallera.lzh.UserSession
import com.dallera.lzh.binding.CategoryPageBinding
import com.dallera.lzh.binding.ProductListBinding
import com.dallera.lzh.binding.ScrollPagerBinding3
import com.dallera.lzh.binding.SuggestGoodsBinding
import com.dallera.lzh.binding.IndexSectionBinding
import com.dallera.lzh.binding.SimpleBindingBase
import com.dallera.lzh.binding.ListBindingBase
import com.dallera.lzh.cache.IndexTabCache
import com.dallera.lzh.model.SuggestGoods
import com.dallera.lzh.model.SpecialSale
import com.dallera.lzh.ui2.activity.GoodsDetailActivity
import com.dallera.lzh.util.LinkRouter
import top.talrator.irecyclerview.HeaderFooterAdapter
import top.talrator.irecyclerview.IRecyclerView
import top.talrator.irecyclerview.ItemBuilder
import top.talrator.irecyclerview.LayoutManagerFactory
import top.talrator.utils.AndroidUtils
import top.talrator.utils.DateUtils
import com.talrelin.fastandroiddev3.base.utils.StringUtils

/**
 * visible decides whether the banner is shown and, in onCreate, whether the title bar is hidden.
 * recyclerView2 is the list whose scrolling drives backTopVisibility and that resetScroll rewinds;
 * when it is null, both do nothing.
 */
class IndexHeaderController(private val recyclerView2: RecyclerView?, visible: Boolean): SearchBarViewModel(){


    private var bannerBinding: ScrollPagerBinding3? = null

    val bannerVisibility = ObservableInt(if (visible) View.VISIBLE else View.GONE)

    val title = ObservableField("")
    //活动banner
    val bannerActivityVisibility = ObservableInt(View.GONE)
    val bannerImage = ObservableField("")

    //倒计时
    val activityVisibility = ObservableInt(View.GONE)
    val hourText = ObservableField("")//时
    val minuteText = ObservableField("")//分
    val secondText = ObservableField("")//秒
    /**
     * Seconds left plus countdownOffset, so the task counts down to countdownOffset rather than to
     * zero.
     */
    private var countdownTime = 0L
    /**
     * Created once by createCountdownTask and then reused, so every post of the countdown refers
     * to the same Runnable.
     */
    private var countdownTask: Runnable? = null
    // 16 小时（秒）
    private val countdownOffset = 16 * 60 * 60

    val backTopVisibility = ObservableInt(View.GONE)
    /**
     * Screen height in pixels, read in onCreate, and the threshold for showing the back-to-top
     * flag.
     */
    private var screenHeight = 0f
    /**
     * Running sum of vertical scroll deltas since the last resetScroll.
     */
    private var scrollOffset = 0f

    /**
     * Clearing the headers first keeps repeated calls from stacking duplicate sections. The add
     * order below is the top-to-bottom order of the sections, and the list is refreshed once at
     * the end rather than once per header.
     */
    fun populate(view: IRecyclerView?) {

        view?.adapter?.clearHeaders()

        addBannerHeader(view)
        addFiveIcons(view)
        addTimeLimitedGoods(view)
        addSpecialGoods(view)
        addFeaturedGoodsList(view)

        updateBanner()
        view?.adapter?.notifyDataSetChangedSafely()
    }

    /**
     * The listener only ever adds deltas, so scrollOffset must be zeroed here or the flag would be
     * judged from a stale total after the jump to the top.
     */
    fun resetScroll(){
        scrollOffset = 0f
        backTopVisibility.set(View.GONE)
        recyclerView2?.scrollToPosition(0)
    }

    private fun addScrollListener(){
        recyclerView2?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                // Example: with screenHeight 1920, the flag becomes visible once the summed dy
                // passes 1920 and hides again when scrolling brings the sum back to 1920 or less.
                scrollOffset += dy
                backTopVisibility.set(if (scrollOffset > screenHeight) View.VISIBLE else View.GONE)
            }
        })
    }

    /**
     * screenHeight must be set before the listener is added; otherwise it is still 0 and any
     * downward scroll would show the back-to-top flag at once.
     */
    override fun onCreate(activity: Activity?) {
        super.onCreate(activity)
        if(bannerVisibility.get() == View.GONE){
            bindTitleBar().set(View.GONE)
        }

        title.set(AndroidUtils.ResourceHelper.getStringResource(getActivity(), R.string.default_suggest_goods_title))
        startCountdown()
        updateBanner()

        screenHeight = MapNavigation.getScreenHeight(IApplication.getInstance()).toFloat()
        addScrollListener()
    }

    /**
     * A missing model, activity or image hides the slot; an image path is turned into an absolute
     * URL before it is bound.
     */
    private fun updateBanner() {
        val activity = IndexTabCache.getCachedModel()?.bannerActivity
        val image = activity?.bannerImg
        if(image == null) {
            bannerActivityVisibility.set(View.GONE)
        }else{
            bannerActivityVisibility.set(View.VISIBLE)
                bannerImage.set(LinkRouter.toAbsoluteUrl(image))
        }
    }

    /**
     * Logged-out users are sent to login and nothing else happens. Otherwise the cached activity's
     * link is dispatched with link type 7 and tracking parameters, and nothing happens if there is
     * no activity or no cached activity.
     */
    fun onBannerClick() {
        if(!UserSession.isLoggedIn()) {
            UserSession.toLogin(getActivity())
            return
        }
        val activity = IndexTabCache.getCachedModel()?.bannerActivity
        if(getActivity() != null && activity != null) {
            LinkRouter.dispatchLinkForActivity(TrackParams()
                    .appendFrom("i5867.b2282").setType("i5867"), getActivity(),
                    Link().apply {
                        linkId = activity.activityLink
                        linkType = 7
                    })
        }
    }

    /**
     * Lazily builds the single tick Runnable. Each tick shows the remaining time, takes one second
     * off and reposts itself one second later on the same handler.
     */
    private fun createCountdownTask(): Runnable {
        if (countdownTask == null) {
            countdownTask = object: Runnable {
                override fun run() {
                    // Stops the chain by not reposting. Example: secKillTime 90 gives
                    // countdownTime 57690 (90 plus the 57600-second offset). The runnable shows
                    // and reposts for 90 ticks, then at 57600 hides the row and stops.
                    if (countdownTime <= countdownOffset) {
                        activityVisibility.set(View.GONE)
                        return
                    } else {
                        activityVisibility.set(View.VISIBLE)
                    }
                    // The offset value, not the bare seconds, is passed as a string to DateUtils,
                    // and the HH, mm and ss parts fill the three fields.
                    val time: List<String>? = DateUtils.formatTimestamp(countdownTime.toString(), "HH:mm:ss")?.split(":")
                    hourText.set(time?.get(0))
                    minuteText.set(time?.get(1))
                    secondText.set(time?.get(2))
                    countdownTime--
                    getHandler()?.postDelayed(this, 1000)
                }

            }
        }
        return countdownTask!!
    }

    /**
     * A missing model or a secKillTime below 1 leaves the countdown off and activityVisibility
     * unchanged.
     */
    private fun startCountdown() {
        countdownTime = IndexTabCache.getCachedModel()?.secKillTime ?: 0
        if (countdownTime < 1) return

        countdownTime += countdownOffset

        // An existing handler is reused, or a new one is created on the calling thread. Its whole
        // queue is cleared before posting, so a restart never runs two tick chains at once; this
        // also drops anything else pending on that handler.
        setHandler(getHandler() ?: Handler())
        getHandler()?.removeCallbacksAndMessages(null)
        getHandler()?.post(createCountdownTask())
    }

    fun setTitle(title: String?) {
        this.title.set(title)
    }

    /**
     * Replaces bannerBinding on each call. The click listener reads bannerList again at click
     * time, so the position indexes the list as it is cached then.
     */
    private fun addBannerHeader(view: IRecyclerView?){
        this.bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_index_banner, null, false)
        view?.addHeaderView(bannerBinding?.root)

        val urlList = ArrayList<String>()
        IndexTabCache.getCachedModel()?.bannerList?.forEach {
            urlList.add(LinkRouter.toAbsoluteUrl(it.img))
        }
        bannerBinding?.scrollPager?.setup()?.setOnItemClickListener { position ->
            LinkRouter.dispatchLink(getActivity(), IndexTabCache.getCachedModel()?.bannerList?.get(position))
        }
        // With zero images or one image, auto scroll is stopped before the URLs are set.
        if(urlList.isEmpty() || urlList.size < 2){
            bannerBinding?.scrollPager?.stopAutoScroll()
        }
        bannerBinding?.scrollPager?.setUrl(urlList)
    }

    /**
     * Horizontal row built from navigationList. Here and in the sections below, each item binding
     * receives this controller under variable id 2.
     */
    private fun addFiveIcons(view: IRecyclerView?){
        val binding: ProductListBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_index_five_icons, null, false)
        binding.presenter = this
        view?.addHeaderView(binding.root)
        binding.list?.layoutManager = LayoutManagerFactory.horizontalLinearLayoutManager(getActivity())

        val builder = ItemBuilder.create(R.layout.item_index_five_icons, 3)
                .putVariable(2, this)
        val adapter = HeaderFooterAdapter(getActivity(), IndexTabCache.getCachedModel()?.navigationList, builder)
        binding.list?.adapter = adapter
    }

    private fun addTimeLimitedGoods(view: IRecyclerView?){
        val binding: CategoryPageBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_time_limited_goods, null, false)
        binding.viewModel = this
        view?.addHeaderView(binding.root)
        binding.recyclerView?.layoutManager = LayoutManagerFactory.horizontalLinearLayoutManager(getActivity())

        val builder = ItemBuilder.create(R.layout.item_time_limited_goods, 3)
                .putVariable(2, this)
        val adapter = HeaderFooterAdapter(getActivity(), IndexTabCache.getCachedModel()?.newCommodities, builder)
        binding.recyclerView?.adapter = adapter
    }

    /**
     * The binding here is nullable, so a failed inflate adds no rows and no adapter.
     */
    private fun addSpecialGoods(view: IRecyclerView?){
        val binding: ListBindingBase? = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_special_goods, null, false)
        view?.addHeaderView(binding?.root)
        binding?.recyclerView?.layoutManager = LayoutManagerFactory.linearLayoutManager(getActivity())


        val builder = ItemBuilder.create(R.layout.item_special_goods, 3)
                .putVariable(2, this)
        val adapter = HeaderFooterAdapter(getActivity(), IndexTabCache.getCachedModel()?.specialSaleList, builder)
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Each marketing group gets its own nested three-column grid. The grid is built in the
     * after-create hook because its goods list comes from that group's item.
     */
    private fun addFeaturedGoodsList(view: IRecyclerView?){
        val binding: IndexSectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_featured_goods_list, null, false)
        binding.presenter = this
        view?.addHeaderView(binding.root)
        binding.list?.layoutManager = LayoutManagerFactory.linearLayoutManager(getActivity())

        val builder = ItemBuilder.create(R.layout.view_featured_goods, 3)
                .putVariable(2, this)

        builder.setAfterCreateListener(object : ItemBuilder.AfterCreateListener{
            override fun <T : Any?> onAfterCreate(item: T, variable: Int, binding: ViewDataBinding?) {
                // Only a SuggestGoodsBinding holding a SuggestGoods item gets a grid; other
                // combinations are left as created.
                if(binding is SuggestGoodsBinding && item is SuggestGoods){
                    binding.list.layoutManager = LayoutManagerFactory.gridLayoutManager(getActivity(), 3)

                    val builder = ItemBuilder.create(R.layout.item_featured_goods, 3)
                            .putVariable(2, this@IndexHeaderController)
                    val adapter = HeaderFooterAdapter(getActivity(), item.commoditys, builder)
                    binding.list.adapter = adapter
                }
            }
        })
        val adapter = HeaderFooterAdapter(getActivity(), IndexTabCache.getCachedModel()?.marketingList, builder)
        binding.list?.adapter = adapter
    }

    /**
     * Not called by populate, so callers must add the footer themselves.
     */
    fun addFooter(view: IRecyclerView?){
        val binding: SimpleBindingBase = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_index_bottom, null, false)
        view?.addFooterView(binding.root)
    }

    fun onLinkClick(link: Link) {
        if(!UserSession.isLoggedIn()) {
            UserSession.toLogin(getActivity())
            return
        }
        LinkRouter.dispatchLink(getActivity(), link)
    }

    /**
     * A null id does nothing after the login check. Otherwise a link of type 7 is built around the
     * id, the same type that onBannerClick uses.
     */
    fun onLinkIdClick(typeId: String?) {
        if(!UserSession.isLoggedIn()) {
            UserSession.toLogin(getActivity())
            return
        }
        typeId?.let {
            LinkRouter.dispatchLink(getActivity(), Link().apply {
                linkType = 7
                linkId = typeId
            })
        }
    }

    /**
     * Unlike the link handlers, this opens goods detail with no login check. The id string is
     * converted by StringUtils.toLong and passed under "id".
     */
    fun onGoodsClick(id: String?) {
        id?.let {
            startActivity(GoodsDetailActivity::class.java, Bundle().apply {
                putLong("id", StringUtils.toLong(id))
            })
        }
    }

    /**
     * SpecialSale is passed straight to onLinkClick, so it is a Link and goes through the same
     * login check.
     */
    fun openSpecialSale(sale: SpecialSale?) {
        sale?.let { onLinkClick(it) }
    }
}
