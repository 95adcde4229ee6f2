package com.talrelin.fastkotlin.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talrelin.fastkotlin.user.platform.ShareManager
import com.talrelin.fastkotlin.user.platform.ShareTarget

/** Hosts the waiting Weibo share: attaches it (which starts it), then gets the Weibo reply. */
class WBShareActivity : Activity() {

    private var target: ShareTarget? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        target = ShareManager.take()
        target?.attach(this) ?: finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        target?.handleIntent(intent)
        finish()
    }
}
