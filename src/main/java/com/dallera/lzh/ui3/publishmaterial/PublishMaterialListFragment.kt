/*
 * List of materials whose source endpoint is chosen by type. BaseListFragment calls createCall for
 * each page, 10 items a page. setType, setCommodityId and setListener must be called before the
 * first page loads, because the fields are read on every request. One lazily built
 * PublishMaterialListHelper serves both the page binding and each item's binding.
 */
package com.dallera.lzh.ui3.publishmaterial

import com.dallera.lzh.R
import com.dallera.lzh.UserSession
import com.dallera.lzh.api.GoodsApi
import com.dallera.lzh.binding.ButtonRecyclerBinding
import com.dallera.lzh.model.PublishMaterialInfo
import com.dallera.lzh.model.PublishMaterialModel
import com.dallera.lzh.presenter.GoodsDetailPresenter
import com.dallera.lzh.presenter.PublishMaterialListHelper
import com.talrelin.fastandroiddev3.net.ApiManager
import retrofit2.Call
import top.talrator.ibase.base.BaseListFragment
import top.talrator.irecyclerview.IRecyclerView
import top.talrator.irecyclerview.ItemBuilder

/**
 * List of published materials: type 1 the user's own, type 2 those of one commodity, otherwise all.
 */
class PublishMaterialListFragment : BaseListFragment<ButtonRecyclerBinding, PublishMaterialInfo, PublishMaterialModel>() {

    /**
     * The default 0 falls to the else branch: all ring materials.
     */
    private var type = 0
    /**
     * Read only for type 2; if it is never set, null goes to the request.
     */
    private var commodityId: String? = null
    private var detailListener: GoodsDetailPresenter? = null
    /**
     * Created on first use in initViews, then that same instance is passed to every item.
     */
    private val helper by lazy { PublishMaterialListHelper(this) }

    /**
     * Read-only view of the listener given through setListener.
     */
    val listener: GoodsDetailPresenter? get() = detailListener

    fun setType(type: Int) {
        this.type = type
    }

    fun setCommodityId(id: String) {
        commodityId = id
    }

    fun setListener(listener: GoodsDetailPresenter?) {
        detailListener = listener
    }

    override fun initViews() {
        super.initViews()
        binding?.setItem(helper)
    }

    override fun createRecyclerView(): IRecyclerView? = binding?.listView

    override fun createRecyclerConfig(): ItemBuilder? =
            ItemBuilder.create(R.layout.item_publish_material_layout, 3).putVariable(4, helper)

    override fun createCall(page: Int): Call<PublishMaterialModel>? {
        val api = ApiManager.create(GoodsApi::class.java)
        // Computed for every type, although the else branch doesn't send it.
        val userId = UserSession.getUser().userId.toString()
        return when (type) {
            1 -> api.getMaterialsByUser(userId, page, 10)
            // Besides the commodity, the current user's id is sent.
            2 -> api.getMaterialsByCommodity(commodityId, userId, page, 10)
            else -> api.getRingMaterials(page, 10)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_publish_material_list_layout
}
