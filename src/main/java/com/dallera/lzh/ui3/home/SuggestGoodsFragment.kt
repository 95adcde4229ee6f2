/*
 * Home list of suggested goods, loaded page by page through fetchSuggestGoods by BaseListFragment.
 * An IndexHeaderController wraps the inner RecyclerView as the fragment's lifecycle delegate. Once
 * IndexTabCache finishes loading, the controller fills in the list headers. Every loaded page's
 * model passes its title to the controller.
 */
package com.dallera.lzh.ui3.home

import com.talrelin.fastandroiddev3.base.utils.ThreadUtils
import com.talrelin.fastandroiddev3.net.ApiManager
import com.dallera.lzh.R
import com.dallera.lzh.api.ZzhApi
import com.dallera.lzh.binding.RecyclerListBinding2
import com.dallera.lzh.cache.IndexTabCache
import com.dallera.lzh.model.IndexTabSuggestGoods
import com.dallera.lzh.model.IndexTabSuggestGoodsModel
import retrofit2.Call
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ibase.base.BaseListFragment
import top.talrator.irecyclerview.IRecyclerView
import top.talrator.irecyclerview.ItemBuilder

/**
 * The home tab ("首页"): the index sections of IndexHeaderController as list headers, over the
 * guess-you-like goods, a page at a time.
 */
class SuggestGoodsFragment :
        BaseListFragment<RecyclerListBinding2, IndexTabSuggestGoods, IndexTabSuggestGoodsModel>() {

    /**
     * Yields null if the delegate is some other type, and then every controller call below is
     * skipped.
     */
    private fun controller() = lifecycleDelegate as? IndexHeaderController

    override fun createLifecycleDelegate(): ActivityHelper? {
        // The controller is built on the inner RecyclerView, so the binding must already exist
        // when the base class asks for the delegate.
        return IndexHeaderController(binding?.recyclerView?.mRecyclerView, true)
    }

    override fun createRecyclerView(): IRecyclerView? = binding?.recyclerView

    override fun createRecyclerConfig(): ItemBuilder? {
        // The delegate is handed to each item's binding, so suggest-goods items can reach the
        // header controller.
        return ItemBuilder.create(R.layout.item_suggest_goods, 3)
                .putVariable(2, lifecycleDelegate)
    }

    // position 0: the home tab
    override fun createCall(page: Int): Call<IndexTabSuggestGoodsModel>? {
        return ApiManager.create(ZzhApi::class.java).fetchSuggestGoods(page, 0)
    }

    override fun initData() {
        super.initData()
        IndexTabCache.load(ThreadUtils.Callback {
            // The callback may arrive after the fragment has detached; without an activity,
            // populating is skipped.
            if (activity != null) controller()?.populate(binding?.recyclerView)
        })
    }

    override fun onModelUpdated(model: IndexTabSuggestGoodsModel?) {
        // A null model or title leaves the header title as it was.
        model?.title?.let { controller()?.setTitle(it) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_index
}
