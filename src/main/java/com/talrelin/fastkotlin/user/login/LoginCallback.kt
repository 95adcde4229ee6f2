/*
 * Reports a third-party login result; onError defaults to doing nothing.
 */
package com.talrelin.fastkotlin.user.login

import com.talrelin.fastkotlin.user.ThirdUserInfo

interface LoginCallback {
    fun onSuccess(userInfo: ThirdUserInfo)
    fun onError(code : Int) {}
}
