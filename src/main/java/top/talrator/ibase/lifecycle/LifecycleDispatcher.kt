/*
 * Chain of lifecycle dispatchers. Each dispatch method passes the activity on to the next link, if
 * one is set, so a subclass that overrides a method must call super to keep the chain going.
 */
package top.talrator.ibase.lifecycle

import android.app.Activity

open class LifecycleDispatcher {

    private var next: LifecycleDispatcher? = null

    open fun dispatchCreate(activity: Activity) {
        next?.dispatchCreate(activity)
    }

    open fun dispatchResume(activity: Activity) {
        next?.dispatchResume(activity)
    }

    open fun dispatchPause(activity: Activity) {
        next?.dispatchPause(activity)
    }

    open fun dispatchStop(activity: Activity) {
        next?.dispatchStop(activity)
    }

    open fun dispatchDestroy(activity: Activity) {
        next?.dispatchDestroy(activity)
    }
}
