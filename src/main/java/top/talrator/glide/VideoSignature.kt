package top.talrator.glide

import android.content.Context
import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * Glide signature of video thumbnails: the time the app was installed or last updated, so a
 * thumbnail cached by an older install is made again.
 */
class VideoSignature(context: Context) : Key {

    private val stamp = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime.toString()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(stamp.toByteArray(charset(Key.STRING_CHARSET_NAME)))
    }

    override fun equals(other: Any?): Boolean = other is VideoSignature && other.stamp == stamp

    override fun hashCode(): Int = stamp.hashCode()
}
