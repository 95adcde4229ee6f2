package com.talrelin.fastkotlin.user.platform

/** Holds the share target waiting for its host activity; the host takes it once. */
object ShareManager {

    private var target: ShareTarget? = null

    fun register(target: ShareTarget?) {
        this.target = target
    }

    fun take(): ShareTarget? {
        val waiting = target
        target = null
        return waiting
    }
}
