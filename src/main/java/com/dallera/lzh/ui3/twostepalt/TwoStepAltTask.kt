/*
 * bindTitleBar and runSecondary both call setGone first. They then call the abstract onPrimary and
 * onSecondary respectively, which subclasses supply.
 */
package com.dallera.lzh.ui3.twostepalt

import top.talrator.viewmodel.ViewModelBase

abstract class TwoStepAltTask : ViewModelBase() {
    fun bindTitleBar() {
        setGone()
        onPrimary()
    }

    fun runSecondary() {
        setGone()
        onSecondary()
    }

    abstract fun onPrimary()
    abstract fun onSecondary()
}
