package com.talrelin.fastkotlin.user.handler

/** Holds the share waiting for its host activity; the host takes it once. */
object ShareManager {

    private var handler: ShareHandler? = null

    fun setHandler(handler: ShareHandler?) {
        this.handler = handler
    }

    fun take(): ShareHandler? {
        val waiting = handler
        handler = null
        return waiting
    }
}
