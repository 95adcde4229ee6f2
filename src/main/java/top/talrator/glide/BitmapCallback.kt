/*
 * Callback interface that receives a decoded bitmap, which may be null.
 */
package top.talrator.glide

import android.graphics.Bitmap

interface BitmapCallback {

    fun onBitmapReady(bitmap: Bitmap?)
}
