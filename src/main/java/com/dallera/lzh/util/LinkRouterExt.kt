package com.dallera.lzh.util

/** A relative image path as an absolute URL (LinkRouter.toAbsoluteUrl). */
val String?.toAbsolutePath: String
    get() = LinkRouter.toAbsoluteUrl(this)
