package com.talrelin.fastkotlin.user.handler

import android.app.Activity
import android.content.Intent

/** A share that runs inside the host activity (LoginResultActivity) and gets that activity's result. */
interface ShareHandler {

    fun share(activity: Activity)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
