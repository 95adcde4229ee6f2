/*
 * Shows a product in tabs: a detail tab always, and a material list tab only when the user is a
 * follower. shouldFinishOnCreate checks login and reads goodsId from the extras. Both presenters
 * are lazy and take goodsId when first touched, so goodsId must be set before initData uses them.
 * One detail presenter is shared by the detail fragment and, as listener, by the material list.
 * The share presenter is bound to the layout, refreshes its red point on every resume and cancels
 * that task in onDestroy.
 */
package com.dallera.lzh.ui2.activity

import android.os.Build
import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import com.dallera.lzh.R
import com.dallera.lzh.UserSession
import com.dallera.lzh.binding.GoodsPagerBinding
import com.dallera.lzh.presenter.GoodsDetailSharePresenter as GoodsDetailActivityEvent
import com.dallera.lzh.presenter.GoodsDetailPresenter as GoodsDetailEvent
import com.dallera.lzh.ui2.fragment.GoodsDetailFragment
import com.dallera.lzh.ui3.login.NewLoginActivity
import com.dallera.lzh.ui3.publishmaterial.PublishMaterialListFragment
import top.talrator.ibase.base.BaseTabActivity

class GoodsDetailActivity : BaseTabActivity<GoodsPagerBinding>() {

    private var goodsId: Long = 0

    private val goodsDetailFragment = GoodsDetailFragment()

    /**
     * Created on first access with goodsId as it is at that moment; later changes to goodsId do
     * not reach it.
     */
    private val goodsDetailEvent by lazy {
        GoodsDetailEvent(goodsDetailFragment, goodsId)
    }

    private val goodsDetailActivityEvent by lazy {
        GoodsDetailActivityEvent(this, goodsId)
    }

    override fun initData() {

        super.initData()

        binding?.setPresenter(goodsDetailActivityEvent)

        goodsDetailFragment.setDetailEvent(goodsDetailEvent)

        tabController?.let {
            if (isFollower()) {
                it.setTabTextColors(R.color.color_tab_normal, R.color.color_tab_selected)
                it.setIndicatorColor(R.color.color_tab_selected)
            } else {
                it.setTabTextColors(R.color.color_tab_normal, R.color.color_000000)
                it.setIndicatorHeight(0)
            }
            // Titles and fragments are built from the same isFollower check, so both lists have
            // one or two entries in matching order.
            it.setData(buildTabTitles(), buildFragments())
        }
    }

    override fun onResume() {
        super.onResume()
        goodsDetailActivityEvent.refreshRedPoint()
    }

    /**
     * Null when the fragment has no presenter, for example after its view was destroyed.
     */
    fun getGoodsDetail() = goodsDetailFragment.getDetailEvent()?.detailModel

    private fun buildTabTitles(): ArrayList<String> {
        val titles = arrayListOf<String>()
        titles.add("商品详情")
        if (isFollower()) titles.add("发圈素材")
        return titles
    }

    /**
     * Only the exact string "1" counts as a follower.
     */
    private fun isFollower() = UserSession.getUser().isFlollower == "1"

    private fun buildFragments(): ArrayList<Fragment> {

        val fragments = arrayListOf<Fragment>()

        goodsDetailFragment.setGoodsId(goodsId)
        goodsDetailFragment.setActivityEvent(goodsDetailActivityEvent)
        fragments.add(goodsDetailFragment)

        if (isFollower()) {

            val fragment = PublishMaterialListFragment()
            fragment.setType(2)
            fragment.setCommodityId(goodsId.toString())
            fragment.setListener(goodsDetailEvent)
            fragments.add(fragment)
        }

        return fragments
    }

    override fun getLayoutId(): Int {
        // The status bar is set up as a side effect whenever the layout id is requested.
        setupStatusBar()
        return R.layout.activity_goods_detail_layout
    }

    // Transparent status bar drawn behind the content, with dark icons.
    private fun setupStatusBar() {

        // The light status bar flag needs API 23, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val decor = window.decorView
        // The light navigation bar flag is added only from API 27.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = 0
    }

    // Needs a logged-in user and a non-negative goods id.
    override fun shouldFinishOnCreate(): Boolean {

        if (!UserSession.isLoggedIn()) {
            startActivity(Intent(this, NewLoginActivity::class.java))
            return true
        }

        intent.extras?.run {
            // Extras without "id" finish at once. With no extras, goodsId stays 0 and 0 < 0 lets
            // the screen open, while an id of -1 finishes it through the last check.
            if (!containsKey("id")) return true
            goodsId = getLong("id")
        }

        return goodsId < 0
    }

    override fun onDestroy() {
        goodsDetailActivityEvent.cancelRedPointTask()
        super.onDestroy()
    }
}
