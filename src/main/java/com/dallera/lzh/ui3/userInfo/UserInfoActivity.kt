/*
 * Shows the user info layout through UserInfoPresenter, but only for logged-in users.
 */
package com.dallera.lzh.ui3.userInfo

import com.dallera.lzh.R
import com.dallera.lzh.UserSession
import com.dallera.lzh.binding.UserInfoBaseBinding
import top.talrator.ibase.base.ActivityHelper
import top.talrator.ibase.base.BaseActivity

class UserInfoActivity : BaseActivity<UserInfoBaseBinding>() {
    /**
     * apply runs on the Int layout id, so setTransparentStatusBar runs each time the id is asked
     * for, and the id comes back unchanged.
     */
    override fun getLayoutId(): Int = R.layout.activity_user_info.apply { setTransparentStatusBar() }

    /**
     * Logged-out users are sent to login and true is returned; logged-in users get false.
     */
    override fun shouldFinishOnCreate(): Boolean {
        return if (!UserSession.isLoggedIn()) {
            UserSession.toLogin(activity)
            true
        } else {
            false
        }
    }

    override fun createLifecycleDelegate(): ActivityHelper? = UserInfoPresenter()

}
