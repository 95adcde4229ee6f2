/*
 * Backs the home search bar through data binding. On creation it reads the cached push-unread
 * count into the badge text and visibility. Search and message taps go to an EntryActionsBase that
 * looks up the current host activity.
 */
package com.dallera.lzh.ui3.home

import android.app.Activity
import android.os.Bundle
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import com.talrelin.fastandroiddev3.base.utils.StringUtils
import com.dallera.common.contentprovider.CacheStore
import com.dallera.lzh.presenter.EntryActionsBase
import top.talrator.ibase.base.ActivityHelper

/**
 * Search bar of the home tabs: hot keyword, search entry and message entry with the unread badge
 * (cached push-unread count, as on the mine page).
 */
open class SearchBarViewModel : ActivityHelper() {
    val hotSearchKeyword = ObservableField("")
    val unreadCount = ObservableField("")
    val subtitleVisibility = ObservableInt(View.GONE)
    private val titleBarVisibility = ObservableInt(View.VISIBLE)

    private val entryActions = object : EntryActionsBase() {
        // Looked up at call time, so the actions always open from the activity this helper is
        // attached to now.
        override fun getHostActivity(): Activity? = getActivity()
    }

    override fun onCreate(inActivity: Activity?, savedInstanceState: Bundle?) {
        super.onCreate(inActivity, savedInstanceState)
        // The framework callback forwards to the one-argument overload, so subclasses extend
        // creation by overriding that overload.
        onCreate(inActivity)
    }

    open fun onCreate(activity: Activity?) {
        updateUnreadBadge()
    }

    fun bindTitleBar() = titleBarVisibility

    fun getSubtitle() = unreadCount

    fun updateUnreadBadge(): ObservableInt {
        val countText = CacheStore.get("count_push_unread")
        // The badge shows only for a count of at least 1: "3" shows it, while "0" or no cached
        // value hides it.
        subtitleVisibility.set(if (countText != null && StringUtils.toInt(countText) >= 1) View.VISIBLE else View.GONE)
        // The text is set even when the badge is hidden, including null.
        unreadCount.set(countText)
        // Returns the visibility field so a binding expression can refresh the badge and bind to
        // its visibility in one call.
        return subtitleVisibility
    }

    fun openSearch() = entryActions.openGoodsSearch()

    fun openMessages() = entryActions.openMessages()

    fun onActionClick() = openMessages()
}
