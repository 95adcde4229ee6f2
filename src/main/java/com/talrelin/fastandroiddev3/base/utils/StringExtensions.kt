package com.talrelin.fastandroiddev3.base.utils

/**
 * The text as a number, 0 when it is not one.
 */
val String?.int: Int
    get() = StringUtils.toInt(this)
