/*
 * Exposes two bindable values for layouts: a visibility that starts as View.GONE and a text that
 * starts empty.
 */
package com.dallera.lzh.ui2.viewmodel

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View

import com.talrelin.fastandroiddev3.base.BaseViewModel

class TextVisibilityViewModel :BaseViewModel(){
    //  0 显示  8代表不显示
    private val visibility = ObservableInt(View.GONE)
    //  绑定的内容
    private val text = ObservableField<String>("")

    /**
     * 绑定标题栏  可见不可见
     */
    fun bindTitleBar() :ObservableInt {
        // Returns the same instance on every call, so a later change to it reaches every binding.
        return visibility
    }

    /**
     * 绑定内容
     */
    fun getText():ObservableField<String>{
        return text
    }
}
