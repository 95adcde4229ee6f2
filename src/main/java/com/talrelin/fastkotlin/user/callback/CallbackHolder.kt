/*
 * Keeps one shared LoginCallback, which only this object's own code can assign.
 */
package com.talrelin.fastkotlin.user.callback

internal object CallbackHolder {
    var callback: LoginCallback? = null
        private set
}
