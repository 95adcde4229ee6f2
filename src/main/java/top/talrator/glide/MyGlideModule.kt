/*
 * Configures Glide at startup by scaling its default memory cache and bitmap pool sizes to the
 * device's available memory, preferring RGB_565 decoding, and giving the disk cache a 500 MB
 * limit. applyOptions picks a factor from AndroidUtils.getAvailableMemoryMb and multiplies the
 * MemorySizeCalculator defaults by it. The disk cache goes in the external cache directory, or in
 * internal cache storage when that directory is null. When the data partition has less than 80 MB
 * free, a disk-cache clear is handed to ThreadUtils.execute. registerComponents adds nothing.
 */
package top.talrator.glide

import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.GlideModule
import top.talrator.utils.AndroidUtils
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils

class MyGlideModule : GlideModule {

    @Suppress("DEPRECATION")
    private fun getFreeDiskSpaceMb(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)

        // Free bytes are availableBlocks times blockSize, and dividing by 1048576 gives whole MB.
        // For example, 20000 blocks of 4096 bytes gives 78 MB, which is below 80 and triggers the
        // clear.
        return stat.availableBlocks * stat.blockSize.toLong() / 1048576
    }

    private class ClearCacheTask(private val context: Context) : Runnable {

        override fun run() {
            // Glide requires clearDiskCache to run off the main thread, which is why this is
            // wrapped in a Runnable.
            Glide.get(context).clearDiskCache()
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val calculator = MemorySizeCalculator(context)//默认
        val memoryCacheSize = calculator.memoryCacheSize
        val bitmapPoolSize = calculator.bitmapPoolSize

        val availableMemoryMb = AndroidUtils.getAvailableMemoryMb(context)
        var factor = 1.0
        // Each later check overrides the earlier ones. With 700 MB available the factor is 1.2,
        // with 500 MB it is 1.0, with 200 MB it is 0.8, and with 100 MB it is 0.5.
        if (availableMemoryMb < 650) {
            factor = 1.0
        } else {
            factor = 1.2
        }
        if (availableMemoryMb < 350) {
            factor = 0.8
        }
        if (availableMemoryMb < 150) {
            factor = 0.5
        }

        //set memory cache size
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565)
        // With a default of 20,000,000 bytes and a factor of 0.8, the cache becomes 16,000,000
        // bytes, and toInt drops any fraction.
        builder.setMemoryCache(LruResourceCache((memoryCacheSize * factor).toInt()))//memory

        //set bitmap pool size
        builder.setBitmapPool(LruBitmapPool((factor * bitmapPoolSize).toInt()))

        //set disk cache size
        val shareDir = context.externalCacheDir
        if (shareDir == null) {
            // getExternalCacheDir returns null when shared storage is unavailable, so the cache
            // falls back to the app's internal cache under the same folder name and limit.
            builder.setDiskCache(com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, "glide", 1024 * 1024 * 500))
        } else {
            builder.setDiskCache(DiskLruCacheFactory(shareDir.path, "glide", 1024 * 1024 * 500))
        }

        // little free space left: clear the disk cache in the background
        if (getFreeDiskSpaceMb() < 80) {
            ThreadUtils.execute(ClearCacheTask(context))
        }
    }

    override fun registerComponents(context: Context, glide: Glide) {

    }
}
