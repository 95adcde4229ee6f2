/*
 * Hosts PublishMaterialPictureFragment for one commodity. The launching intent's extras become the
 * fragment's arguments, so the fragment reads commodityId, commodityTitle and commodityImg
 * straight from them.
 */
package com.dallera.lzh.ui3.publishmaterial

import android.content.Intent
import android.support.v4.app.Fragment
import com.dallera.lzh.R
import com.dallera.lzh.binding.LinearLayoutBinding
import com.talrelin.fastandroiddev3.base.BaseActivity

/**
 * Page to publish a material about one commodity; the result is RESULT_OK once it is published.
 */
class GoodsPublishMaterialActivity : BaseActivity<LinearLayoutBinding>() {

    companion object {
        const val REQUEST_CODE = 301

        fun start(fragment: Fragment, commodityId: String, commodityTitle: String?, commodityImg: String?) {
            val intent = Intent(fragment.context, GoodsPublishMaterialActivity::class.java)
            intent.putExtra("commodityId", commodityId)
            intent.putExtra("commodityTitle", commodityTitle)
            intent.putExtra("commodityImg", commodityImg)
            // Started from the fragment, so the result comes back to that fragment's
            // onActivityResult with REQUEST_CODE.
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_goods_publish_material_layout

    override fun initView() {
        // After recreation the fragment manager has already restored the fragment; adding another
        // would stack a second copy in the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val fragment = PublishMaterialPictureFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }
}
