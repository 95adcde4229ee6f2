/*
 * Result listener with two exits: one gets an access token, the other an error message.
 */
package com.talrelin.fastkotlin.user.callback

interface LoginCallback {

    fun onAccessTokenReceived(accessToken: String)

    fun onAccessTokenError(errorMsg: String)
}
