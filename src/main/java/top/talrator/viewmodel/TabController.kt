/*
 * Wires a TabLayout and a ViewPager supplied by a TabHolder to a TabPagerAdapter and forwards page
 * selection back to the holder. The constructor takes the views from the holder, creates empty
 * title and fragment lists, and passes those lists to the adapter. setData refills the lists in
 * place and then notifies the adapter. Colors are resolved through TabHolder.getTabColor, and a
 * null result leaves the tab unchanged. release clears every reference, after which every method
 * does nothing through its safe calls.
 */
package top.talrator.viewmodel

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import top.talrator.ibase.base.TabPagerAdapter

class TabController(fragmentManager: FragmentManager, model: TabHolder?) {

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null

    private var fragments: ArrayList<Fragment>? = null
    private var titles: ArrayList<CharSequence>? = null

    private var adapter: TabPagerAdapter? = null

    private var model: TabHolder? = model

    /**
     * The order matters here: bindModel must create the lists before setupPager passes them to the
     * adapter, or the adapter would receive nulls.
     */
    init {
        bindModel()
        setupPager(fragmentManager)
    }

    fun setData(title: List<CharSequence>, fragment: List<Fragment>) {
        // Mismatched sizes are ignored and the previous contents are kept. For example, 3 titles
        // with 2 fragments changes nothing.
        if (title.size == fragment.size) {
            titles?.clear()
            fragments?.clear()

            titles?.addAll(title)
            fragments?.addAll(fragment)

            notifyDataChanged()
        }
    }

    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun refreshCurrent() {
        val index = viewPager?.currentItem
        val size = fragments?.size

        // This guards against an empty list or an out-of-range current item, then calls onResume
        // directly on the fragment shown on the current page.
        if (index != null && size != null && index in 0 until size) {
            val fragment = fragments?.get(index)
            fragment?.onResume()
        }
    }

    private fun bindModel() {
        tabLayout = model?.getTabLayout()
        viewPager = model?.getViewPager()
        fragments = ArrayList()
        titles = ArrayList()
    }

    private fun setupPager(fragmentManager: FragmentManager) {
        adapter = TabPagerAdapter(fragmentManager, fragments, titles)
        viewPager?.adapter = adapter
        // The limit is capped at 3, but the lists are still empty when this runs, so the
        // expression gives 0. ViewPager raises values below 1 to its default of 1.
        viewPager?.offscreenPageLimit = if ((fragments?.size ?: 3) > 3) 3 else fragments?.size ?: 3

        // setupWithViewPager builds the tabs from the adapter's page titles; setupTabs can repeat
        // this after the data changes.
        tabLayout?.setupWithViewPager(viewPager)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Page selection is forwarded to the holder, which decides how to react.
                model?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun setCurrentItem(index: Int) {
        viewPager?.currentItem = index
    }

    fun setTabBackground(colorRes: Int) {
        // colorRes is passed to getTabColor as its index argument. A null color leaves the
        // background as it was.
        model?.getTabColor(colorRes)?.let { tabLayout?.setBackgroundColor(it) }
    }

    fun setupTabs() {
        tabLayout?.setupWithViewPager(viewPager)
    }

    fun setTabModeScrollable() {
        tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
    }

    fun setIndicatorHeight(height: Int) {
        tabLayout?.setSelectedTabIndicatorHeight(height)
    }

    fun setIndicatorColor(position: Int) {
        val color = model?.getTabColor(position)
        if (null != color) {
            tabLayout?.setSelectedTabIndicatorColor(color)
        }
    }

    /**
     * Both colors must resolve to non-null values; if either is null, the text colors stay
     * unchanged.
     */
    fun setTabTextColors(normalPosition: Int, selectedPosition: Int) {
        val normalColor = model?.getTabColor(normalPosition)
        if (null != normalColor) {
            val selectedColor = model?.getTabColor(selectedPosition)
            if (null != selectedColor) {
                tabLayout?.setTabTextColors(normalColor, selectedColor)
            }
        }
    }

    fun release() {
        model = null
        adapter = null

        fragments = null
        titles = null

        tabLayout = null
        viewPager = null
    }


    /**
     * Implemented by the owner to supply the tab views, resolve color values by index (null means
     * no color), and receive page-selection events.
     */
    interface TabHolder {

        fun getTabColor(index: Int): Int?

        fun getTabLayout(): TabLayout?

        fun getViewPager(): ViewPager?

        fun onPageSelected(index: Int)

    }

    fun setTabModeFixed() {
        tabLayout?.tabMode = TabLayout.MODE_FIXED
    }
}
