/*
 * Keeps one process-wide LifecycleDispatcher reference that only AppHolder itself can assign.
 */
package top.talrator.ibase

import top.talrator.ibase.lifecycle.LifecycleDispatcher

class AppHolder {
    companion object {
        var component: LifecycleDispatcher? = null
            private set
    }
}
