/*
 * Finishes unless the intent has a "nickName" extra. The name is kept in a lateinit field and
 * handed to NicknameWelcomeViewModel as the screen's helper.
 */
package com.dallera.lzh.ui3.login

import com.dallera.lzh.R
import com.dallera.lzh.binding.LoginBindingBase
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ibase.base.BaseActivity

class NewLoginLinkActivity : BaseActivity<LoginBindingBase>() {

    /**
     * Read by createLifecycleDelegate; accessing it before shouldFinishOnCreate stores a value
     * throws.
     */
    private lateinit var nickName: String

    /**
     * The suppression keeps the explicit null check instead of an elvis return.
     */
    @Suppress("FoldInitializerAndIfToElvis")
    override fun shouldFinishOnCreate(): Boolean {
        val nickName = this.intent?.extras?.getString("nickName")
        if (nickName == null) {
            return true
        }
        this.nickName = nickName
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_link
    }

    override fun createLifecycleDelegate(): ActivityHelper? {
        return NicknameWelcomeViewModel(nickName)
    }
}
