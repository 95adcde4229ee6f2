/*
 * Carries the title, content and link of one share, plus an image URL, bitmap, description and
 * icon resource set after construction. An icon comes from the instance's own iconRes or else the
 * shared default. The decoded bitmap is cached in the companion, so later loads of the same
 * resource reuse it. Equality and hashing look only at title, content and link.
 */
package com.talrelin.fastkotlin.user

import android.app.Activity
import android.graphics.Bitmap
import top.talrator.utils.AndroidUtils

class ShareInfo(private val title: String?, private val content: String?, private val link: String?) {

    companion object {
        /**
         * Last decoded icon and the resource id it came from, shared by all instances. Only one
         * resource is cached at a time.
         */
        private var defaultBitmap: Bitmap? = null

        private var defaultBitmapRes: Int? = null

        private var defaultIconRes: Int? = null

        fun getDefaultIconRes(): Int? {
            return defaultIconRes
        }

        fun setDefaultIconRes(icon: Int?){
            defaultIconRes = icon
        }
    }

    private var imageUrl: String? = null

    private var bitmap: Bitmap? = null

    private var fallbackBitmap: Bitmap? = null

    private var description: String? = null

    private var iconRes: Int? = null

    fun getTitle(): String? = title

    fun getContent(): String? = content

    fun getLink(): String? = link

    fun getImageUrl(): String? = imageUrl

    fun setImageUrl(url: String?) {
        imageUrl = url
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getBitmap(): Bitmap? = bitmap

    fun getFallbackBitmap(): Bitmap? = fallbackBitmap

    fun setDescription(description: String?) {
        this.description = description
    }

    fun getDescription(): String? = description

    fun setIconRes(icon: Int?) {
        iconRes = icon
    }

    fun loadIcon(activity: Activity?): Bitmap? {
        // The instance icon wins over the default. With neither set, this returns null before the
        // activity is used.
        val resId = iconRes ?: defaultIconRes ?: return null
        if (activity != null) {
            if (defaultBitmap != null && defaultBitmapRes == resId) return defaultBitmap
            // The two-argument getDrawable, which takes a theme, exists only from Lollipop on, so
            // older releases use the one-argument form.
            val drawable = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                activity.resources.getDrawable(resId, null)
            } else {
                activity.resources.getDrawable(resId)
            }
            // This replaces the cache, so alternating between two resource ids decodes the
            // drawable on every call.
            defaultBitmap = AndroidUtils.fadeToWhite(AndroidUtils.drawableToBitmap(drawable))
            defaultBitmapRes = resId
            return defaultBitmap
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareInfo) return false
        return title == other.title && content == other.content && link == other.link
    }

    /**
     * A null field hashes as 0 through Kotlin's nullable hashCode, which keeps this consistent
     * with equals on the same three fields.
     */
    override fun hashCode(): Int {
        var res = title.hashCode()
        res = res * 31 + content.hashCode()
        res = res * 31 + link.hashCode()
        return res
    }

    override fun toString(): String {
        return "ShareInfo(title=$title, content=$content, link=$link)"
    }


}
