/*
 * Second step of changing the invite code, opened by ChangeInviteCodeViewModel once the phone
 * check passes; it shows the entry layout and leaves submitting to ChangeInviteCodeNextViewModel.
 */
package com.dallera.lzh.ui3.userInfo

import com.dallera.lzh.R
import com.dallera.lzh.binding.BaseTitleBarBinding
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ibase.base.BaseActivity

class ChangeInviteCodeNextActivity : BaseActivity<BaseTitleBarBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_change_invite_code_next
    }

    override fun createLifecycleDelegate(): ActivityHelper? {
        return ChangeInviteCodeNextViewModel()
    }

}
