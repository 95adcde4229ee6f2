/*
 * runPrimary and runSecondary both call setGone first. runPrimary then calls onSecondary, and
 * runSecondary calls bindTitleBar, which subclasses supply.
 */
package com.dallera.lzh.ui3.twostep

import top.talrator.viewmodel.ViewModelBase

abstract class TwoStepTask : ViewModelBase() {
    fun runSecondary() {
        setGone()
        bindTitleBar()
    }

    abstract fun bindTitleBar()
    abstract fun onSecondary()

    fun runPrimary() {
        setGone()
        onSecondary()
    }
}
