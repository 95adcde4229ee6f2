/*
 * Activity base that gives a TabController its TabLayout and ViewPager, both looked up by fixed
 * ids under the binding's root. The controller is built in initViews with supportFragmentManager,
 * refreshes its current tab on each resume and is released in onDestroy.
 */
package top.talrator.ibase.base

import android.databinding.ViewDataBinding
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import top.talrator.ibase.R
import top.talrator.viewmodel.TabController

abstract class BaseTabActivity<Bind : ViewDataBinding> : BaseActivity<Bind>(),
    TabController.TabHolder {
    var tabController: TabController? = null
        private set

    override fun onPageSelected(position: Int) {
    }

    override fun getTabLayout(): TabLayout? {
        return binding
                ?.root
                ?.findViewById<TabLayout>(R.id.tabLayout)
    }

    override fun getViewPager(): ViewPager? {
        return binding
                ?.root
                ?.findViewById<ViewPager>(R.id.viewPager)
    }

    override fun getTabColor(colorRes: Int): Int? {
        // Null when activity or its resources are null.
        return activity?.resources?.getColor(colorRes)
    }

    override fun onResume() {
        super.onResume()
        tabController?.refreshCurrent()
    }

    override fun initViews() {
        super.initViews()
        tabController = TabController(
            supportFragmentManager,
            this
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        tabController?.release()
    }
}
