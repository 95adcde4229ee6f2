package top.talrator.utils

/**
 * Whether the app has an activity up; set by the base activity when one is created.
 */
object ActivityState {

    @Volatile
    private var active: Boolean = false

    fun setActive(active: Boolean) {
        this.active = active
    }
}
