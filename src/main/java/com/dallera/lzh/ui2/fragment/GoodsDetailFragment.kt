/*
 * Shows the product detail layout bound to a detail presenter and forwards lifecycle events to it.
 * The host sets the presenter, share presenter and goods id before the view is built. If no
 * presenter was set, initView makes one from the stored goods id. onStop maps to the presenter's
 * onPause, and onDestroyView releases and clears the presenter, so a rebuilt view gets a new one.
 */
package com.dallera.lzh.ui2.fragment

import com.talrelin.fastandroiddev3.base.BaseFragment
import com.dallera.lzh.R
import com.dallera.lzh.binding.BottomBarBinding
import com.dallera.lzh.presenter.GoodsDetailSharePresenter as GoodsDetailActivityEvent
import com.dallera.lzh.presenter.GoodsDetailPresenter as GoodsDetailEvent

class GoodsDetailFragment : BaseFragment<BottomBarBinding>() {

    private var detailEvent: GoodsDetailEvent? = null

    private var activityEvent: GoodsDetailActivityEvent? = null

    private var goodsId: Long = 0

    fun setDetailEvent(event: GoodsDetailEvent?) {
        detailEvent = event
    }

    fun getDetailEvent() = detailEvent

    fun setActivityEvent(event: GoodsDetailActivityEvent?) {
        activityEvent = event
    }

    fun getActivityEvent() = activityEvent

    fun setGoodsId(id: Long) {
        goodsId = id
    }

    override fun initView() {

        if (detailEvent == null) {
            detailEvent = GoodsDetailEvent(this, goodsId)
        }

        detailEvent?.init()

        binding.setModel(detailEvent)
    }

    override fun onResume() {
        super.onResume()
        detailEvent?.onResume()
    }

    override fun onStop() {
        super.onStop()
        detailEvent?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detailEvent?.release()
        detailEvent = null
    }

    fun onBeforeJump() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_detail
    }
}
