package com.talrelin.fastkotlin.user.platform

import android.app.Activity
import android.content.Intent
import com.talrelin.fastkotlin.user.ShareInfo

/** A share platform that needs its own host activity (WBShareActivity). */
interface ShareTarget {

    fun share(shareInfo: ShareInfo)

    fun attach(activity: Activity)

    fun handleIntent(intent: Intent?)
}
