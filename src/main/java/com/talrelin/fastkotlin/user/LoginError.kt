package com.talrelin.fastkotlin.user

/** Error codes handed to LoginCallback.onError beside the WeChat reply codes. */
object LoginError {

    /** A failure with no code of its own (network, empty answer): WeChat's general error code. */
    fun unknown(): Int = -1
}
