/*
 * Holds the shop screen's loading-view visibility as an ObservableInt for data binding, and
 * handles back press and finish for the ShopActivity it was built with.
 */
package com.dallera.lzh.ui3.shop

import android.databinding.ObservableInt
import android.view.View
import top.talrator.ibase.base.ActivityHelper

class ShopPresenter(private val shopActivity: ShopActivity) : ActivityHelper() {

    val loadingVisibility: ObservableInt = ObservableInt(View.GONE)

    fun showLoadingView() {
        loadingVisibility.set(View.VISIBLE)
    }

    fun hideLoadingView() {
        loadingVisibility.set(View.GONE)
    }

    fun finishActivity() {
        shopActivity.finish()
    }

    /**
     * Always returns true: it steps back in WebView history when possible, otherwise it finishes
     * the activity.
     */
    override fun consumeBackPress(): Boolean {
        if (shopActivity.binding?.webView?.canGoBack() == true) {
            shopActivity.binding?.webView?.goBack()
            return true
        }
        shopActivity.finish()
        return true
    }
}
