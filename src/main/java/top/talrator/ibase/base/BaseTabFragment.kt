/*
 * Fragment counterpart of the tab base: it gives a TabController the TabLayout and ViewPager found
 * by id under the binding root, and resolves colors through the host activity's resources. The
 * controller uses childFragmentManager, so the tab pages are nested inside this fragment. It is
 * created in initViews.
 */
package top.talrator.ibase.base

import android.databinding.ViewDataBinding
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import top.talrator.ibase.R
import top.talrator.viewmodel.TabController

abstract class BaseTabFragment<Bind : ViewDataBinding> : BaseFragment<Bind>(),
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
        // Null when the fragment has no activity.
        return getActivity()?.resources?.getColor(colorRes)
    }

    override fun initViews() {
        super.initViews()
        // Each initViews replaces the controller with a new one bound to this fragment.
        tabController = TabController(childFragmentManager, this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the current tab whenever onResume() runs.
        tabController?.refreshCurrent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released together with the view in onDestroyView(). The controller is created again on the next
        // initViews.
        tabController?.release()
    }
}
