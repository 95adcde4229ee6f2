package com.dallera.lzh.ui3.publishmaterial

import android.app.Activity
import android.content.Intent
import android.support.v4.app.FragmentActivity

/** Screen for publishing material (minimal: only what the "me" tab calls; its area owns the full one). */
class PublishMaterialActivity : FragmentActivity() {
    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, PublishMaterialActivity::class.java))
        }
    }
}
