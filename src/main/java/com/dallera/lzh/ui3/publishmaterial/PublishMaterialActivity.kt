package com.dallera.lzh.ui3.publishmaterial

import android.app.Activity
import android.content.Intent
import com.dallera.lzh.R
import com.dallera.lzh.binding.TabPagerBinding4
import top.talrator.ibase.base.BaseTabActivity

/**
 * Publishing from the me tab: tab "发布素材" writes a material about no commodity, tab "我的素材"
 * lists the user's own.
 */
class PublishMaterialActivity : BaseTabActivity<TabPagerBinding4>() {
    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, PublishMaterialActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_publish_material_layout

    override fun initData() {
        super.initData()
        binding?.backImage?.setOnClickListener { finish() }
        val mine = PublishMaterialListFragment()
        mine.setType(1)
        tabController?.setData(arrayListOf<CharSequence>("发布素材", "我的素材"), arrayListOf(PublishMaterialPictureFragment(), mine))
    }
}
