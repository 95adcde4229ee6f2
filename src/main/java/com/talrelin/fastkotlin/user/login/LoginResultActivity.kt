/*
 * Takes the share waiting in ShareManager, starts it with this activity, passes it the first
 * activity result, then finishes.
 */
package com.talrelin.fastkotlin.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talrelin.fastkotlin.user.handler.ShareHandler
import com.talrelin.fastkotlin.user.handler.ShareManager

/** Hosts the waiting share: starts it, hands it the result, then closes. */
class LoginResultActivity : Activity() {

    private var handler: ShareHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // take also clears the manager, so only this host receives the share.
        handler = ShareManager.take()
        // With no share waiting, the activity closes at once.
        handler?.share(this) ?: finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handler?.handleActivityResult(requestCode, resultCode, data)
        // Closes after the first result, whatever its code.
        finish()
    }
}
