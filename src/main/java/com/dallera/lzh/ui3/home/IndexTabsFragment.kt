/*
 * Sets up the home tab strip. A fixed first tab is backed by SuggestGoodsFragment, followed by one
 * tab per cached category backed by an OtherSightFragment that receives that category's typeId as
 * "tagId". Titles and fragments are built from the same cached list, so their counts match.
 */
package com.dallera.lzh.ui3.home

import android.os.Bundle
import android.support.v4.app.Fragment
import com.dallera.lzh.R
import com.dallera.lzh.binding.TabLayoutBaseBinding
import com.dallera.lzh.cache.IndexTabCache
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ibase.base.BaseTabFragment

class IndexTabsFragment: BaseTabFragment<TabLayoutBaseBinding>() {

    override fun createLifecycleDelegate(): ActivityHelper? {
        return SearchBarViewModel()
    }

    override fun initData() {
        super.initData()

        val titles = buildTabTitles()

        tabController?.setTabModeFixed()
        tabController?.setTabTextColors(R.color.color_tab_normal, R.color.color_tab_selected)
        tabController?.setIndicatorColor(R.color.color_tab_selected)
        // titles.size - 1 is the category count. Example: 4 cached categories give 5 titles, and 4
        // category fragments follow the first fragment.
        tabController?.setData(titles, buildTabFragments(titles.size - 1))

    }

    private fun buildTabTitles(): ArrayList<String> {
        val titles = ArrayList<String>()
        titles += arrayOf("首页")
        IndexTabCache.getCachedModel()?.categorys?.forEach {
            // A category without extra still gets a tab, with an empty title.
            val name = it.extra?.typeName ?: ""
            titles += name
        }
        return titles
    }

    private fun buildTabFragments(size: Int): ArrayList<Fragment> {
        val fragments = ArrayList<Fragment>()
        fragments += SuggestGoodsFragment()
        for (i in 0 until size) {
            fragments += createTabFragment(i)
        }
        return fragments
    }

    /**
     * buildTabFragments asks only for indexes below the category count, and with no cached model
     * that count is 0, so it makes no call at all. A category with no extra passes a null tagId.
     */
    private fun createTabFragment(index: Int): Fragment {
        val sorted = IndexTabCache.getCachedModel()?.categorys
                ?: throw RuntimeException("error cached data")
        if (index < 0 || index >= sorted.size) throw RuntimeException("error index when get fragment")

        return OtherSightFragment().apply {
            setArguments(Bundle().apply {
                putString("tagId", sorted[index].extra?.typeId)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_index_tab
    }
}
