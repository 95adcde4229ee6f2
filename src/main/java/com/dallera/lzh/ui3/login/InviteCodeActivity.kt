/*
 * Hosts the invite-code screen and finishes unless the intent carries a "bindWeChat" extra. The
 * stored flag is passed to the InviteCodeLoginViewModel that createLifecycleDelegate returns.
 */
package com.dallera.lzh.ui3.login

import com.dallera.lzh.R
import com.dallera.lzh.binding.LoginBinding2
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ibase.base.BaseActivity

class InviteCodeActivity : BaseActivity<LoginBinding2>() {

    private var bindWeChat: Boolean = false

    override fun shouldFinishOnCreate(): Boolean {
        if (intent?.extras?.containsKey("bindWeChat") == true) {
            // The key's presence was checked just above, so getBoolean reads the supplied value
            // rather than a default.
            bindWeChat = intent?.extras?.getBoolean("bindWeChat") ?: return true
        } else {
            return true
        }
        return false
    }

    override fun getLayoutId(): Int {
        // Runs as a side effect of supplying the layout id.
        setTransparentStatusBar()
        return R.layout.activity_invite_code
    }

    override fun createLifecycleDelegate(): ActivityHelper? {
        return InviteCodeLoginViewModel(bindWeChat)
    }
}
