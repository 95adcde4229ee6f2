package top.talrator.ibase.base

/**
 * View model of a data-bound page: the page's lifecycle helper, bound to its layout.
 */
open class BaseViewModel : ActivityHelper()
