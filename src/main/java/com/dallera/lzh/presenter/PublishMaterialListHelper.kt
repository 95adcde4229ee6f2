/*
 * Carries out the user actions of a PublishMaterialListFragment: opening the publish screen for
 * the current commodity, previewing a material in a dialog, opening a goods detail page and
 * collapsing an item. The navigation and dialog actions read the fragment's state at call time and
 * do nothing when a required piece is missing.
 */
package com.dallera.lzh.presenter

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dallera.lzh.model.PublishMaterialInfo
import com.dallera.lzh.ui.widget.DialogFactory
import com.dallera.lzh.ui2.activity.GoodsDetailActivity
import com.dallera.lzh.ui3.publishmaterial.GoodsPublishMaterialActivity
import com.dallera.lzh.ui3.publishmaterial.PublishMaterialListFragment
import com.dallera.lzh.ui3.publishmaterial.dialog.ShareMaterialDialog

class PublishMaterialListHelper(private val fragment: PublishMaterialListFragment) {

    fun openGoodsPublish() {
        // Needs the activity, the listener, its detail model and the commodity; if any of these is
        // null, nothing opens. The id is passed as a string, and the image is the first banner
        // image, or null when there is none.
        val activity = fragment.activity
        if (activity != null) {
            val listener = fragment.listener
            if (listener != null) {
                val detailModel = listener.detailModel
                if (detailModel != null) {
                    val commodity = detailModel.commodity
                    if (commodity != null) {
                        GoodsPublishMaterialActivity.start(fragment,
                                commodityId = "${commodity.commodityId}",
                                commodityTitle = commodity.commodityTitle,
                                commodityImg = commodity.bannerImgs?.firstOrNull())
                    }
                }
            }
        }
    }

    fun showPreviewDialog(info: PublishMaterialInfo) {
        val activity = fragment.activity
        if (activity != null) {
            // No dialog is shown when the activity is null or finishing.
            if (!activity.isFinishing) {
                val dialog = DialogFactory.create(activity!!, 750, 1334)
                val view = ShareMaterialDialog(activity, info)
                // The dialog is registered on ShareMaterialDialog before its view is set and
                // before it is shown.
                ShareMaterialDialog.setDialog(dialog)
                dialog.setContentView(view)
                dialog.show()
            }
        }
    }

    fun openGoodsDetail(id: String?) {
        if (id != null) {
            val bundle = Bundle()
            // A null id does nothing. A non-numeric id such as abc makes toLong throw
            // NumberFormatException.
            bundle.putLong("id", id.toLong())
            val intent = Intent(fragment.context, GoodsDetailActivity::class.java)
            intent.putExtras(bundle)
            fragment.startActivity(intent)
        }
    }

    fun hideItem(item: PublishMaterialInfo, view: View) {
        // Clears the item's showMore flag, if it has one, as well as hiding the given view.
        item.showMore?.set(false)
        view.visibility = View.GONE
    }
}
