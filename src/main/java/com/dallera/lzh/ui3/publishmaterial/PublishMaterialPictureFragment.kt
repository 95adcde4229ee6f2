/*
 * Screen for writing a material. It builds a PublishMaterialPresenter with the optional
 * commodityId, shows the commodity's title and image, and lays out the picked media in a
 * three-column grid through ImageEditAdapter. Album and camera results are appended to the
 * adapter, and the add button is then shown or hidden. Tapping the title bar's right text passes
 * the adapter's current list to presenter.publish. The public helpers report or clear that
 * selection.
 */
package com.dallera.lzh.ui3.publishmaterial

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.dallera.lzh.R
import com.dallera.lzh.binding.PublishCommodityBinding
import com.dallera.lzh.presenter.PublishMaterialPresenter
import com.dallera.lzh.ui3.publishmaterial.media.ImageEditAdapter
import com.dallera.pictureselector.album.AlbumLauncher
import com.dallera.pictureselector.camera.CameraLauncher
import com.dallera.pictureselector.lib.PictureSelector
import com.dallera.pictureselector.lib.cache.PictureCacheManager
import com.dallera.pictureselector.lib.config.PictureMimeType
import com.dallera.pictureselector.lib.config.SelectorConfig
import com.dallera.pictureselector.lib.entity.Media
import com.talrelin.fastandroiddev3.base.BaseActivity
import com.talrelin.fastandroiddev3.base.BaseFragment
import com.talrelin.fastandroiddev3.base.BaseViewModel
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent

/**
 * Writes a material: its text, the pictures or video picked for it, and the commodity it is about
 * (arguments commodityId, commodityTitle, commodityImg). The title bar's right text publishes it.
 */
class PublishMaterialPictureFragment : BaseFragment<PublishCommodityBinding>() {

    private val adapter by lazy { ImageEditAdapter(this) }

    override fun getLayoutId(): Int = R.layout.fragment_publish_material_layout

    override fun initView() {
        // PublishMaterialActivity creates this fragment with no arguments; every argument then
        // reads as null and the presenter gets no commodity.
        val presenter = PublishMaterialPresenter(this, binding, arguments?.getString("commodityId"))
        binding.setItem(presenter)
        binding.searchTitle.text = arguments?.getString("commodityTitle")
        BaseViewModel.loadImage(binding.clearButton, arguments?.getString("commodityImg"))
        binding.resultList.layoutManager = GridLayoutManager(context, 3)
        binding.resultList.adapter = adapter
        binding.titleBar.viewModel.rightTitle.set(getString(R.string.publish))
        binding.titleBar.setClickEvent(object : TitleBarClickEvent() {
            override fun onRightClick(v: View) {
                // Reads adapter.data at click time, so the presenter gets whatever is picked at
                // that moment.
                presenter.publish(adapter.data)
            }
        })
    }

    /**
     * True if at least one item is not a video; an empty list gives false.
     */
    fun hasImage(): Boolean = adapter.data.any { !PictureMimeType.isVideo(it.mimeType) }

    fun getSelectedMedia(): List<Media> = adapter.data

    fun clearViewCache() = PictureCacheManager.clearCache(context)

    /**
     * Hides loading only when the host is a fastandroiddev3 BaseActivity; otherwise nothing
     * happens.
     */
    fun showLoadError() {
        (activity as? BaseActivity<*>)?.hideLoading()
    }

    /** The add button shows while fewer than the allowed number are picked and none is a video. */
    fun updateSelectionView() {
        // With maxSelectNum 9, nine items hide the add button. A single video hides it at any
        // count.
        val full = adapter.data.size >= SelectorConfig.defaultConfig().maxSelectNum
                || adapter.data.any { PictureMimeType.isVideo(it.mimeType) }
        binding.searchContainer.visibility = if (full) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes leave the selection untouched.
        if (resultCode != Activity.RESULT_OK
                || (requestCode != AlbumLauncher.REQUEST_CODE && requestCode != CameraLauncher.REQUEST_CODE)) return
        // New picks are appended after the existing ones as a new list, keeping the earlier order.
        adapter.setData(adapter.data + PictureSelector.obtainMultipleResult(context, data))
        // Runs after the new list is set, so the limit check counts the new picks.
        updateSelectionView()
    }
}
