/*
 * Base view model exposing a bindable visibility that starts VISIBLE; setGone switches it to GONE.
 */
package top.talrator.viewmodel

import android.databinding.ObservableInt
import android.view.View
import top.talrator.ibase.base.ActivityHelper

open class ViewModelBase : ActivityHelper() {

    val visibility = ObservableInt(View.VISIBLE)

    open fun setGone() {
        visibility.set(View.GONE)
    }
}
