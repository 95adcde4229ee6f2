/*
 * Login screen whose helper is WeChatLoginViewModel. Backing out reports result -1 with a
 * user-cancelled message to UserSession, and finishing plays a slide-out-to-bottom transition.
 */
package com.dallera.lzh.ui3.login

import com.dallera.lzh.R
import com.dallera.lzh.UserSession
import com.dallera.lzh.binding.LoginBinding3
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ibase.base.BaseActivity

class NewLoginActivity : BaseActivity<LoginBinding3>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login_new
    }

    override fun createLifecycleDelegate(): ActivityHelper? {
        return WeChatLoginViewModel()
    }

    override fun handleBack() {
        super.handleBack()
        UserSession.notifyLoginResult(-1, "用户取消了登录", true)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_null, R.anim.umeng_socialize_slide_out_from_bottom)
    }
}
