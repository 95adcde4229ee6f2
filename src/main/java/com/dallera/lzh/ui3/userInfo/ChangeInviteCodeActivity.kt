/*
 * First step of changing the invite code: shows its layout and hands the behaviour to
 * ChangeInviteCodeViewModel, which checks the account's phone before going on.
 */
package com.dallera.lzh.ui3.userInfo

import com.dallera.lzh.R
import com.dallera.lzh.binding.BaseAccountBinding
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ibase.base.BaseActivity

class ChangeInviteCodeActivity : BaseActivity<BaseAccountBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_change_invite_code
    }

    override fun createLifecycleDelegate(): ActivityHelper? {
        return ChangeInviteCodeViewModel()
    }

}
