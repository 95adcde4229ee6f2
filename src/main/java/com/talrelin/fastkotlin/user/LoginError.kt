package com.talrelin.fastkotlin.user

/** Error codes handed to LoginCallback.onError. */
object LoginError {
    /** A failure without a known cause (failed request or empty answer). */
    @JvmStatic
    fun unknown(): Int = -1
}
