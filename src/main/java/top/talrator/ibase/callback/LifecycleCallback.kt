package top.talrator.ibase.callback

interface LifecycleCallback {
    fun onCreated() {}

    fun onResumed() {

    }

    fun onPaused() {

    }


    fun onStopped() {

    }

    fun onDestroyed() {

    }
    /**
     * @return true if the callback handled the back press.
     */
    fun consumeBackPress(): Boolean
}
