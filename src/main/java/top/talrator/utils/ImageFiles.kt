package top.talrator.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Pictures the app saves for the user, in DCIM/<app name>.
 */
object ImageFiles {

    /**
     * The last segment of an url path: "/img/a/b.jpg" gives "b.jpg".
     */
    fun getFileName(path: String): String = path.substring(path.lastIndexOf('/') + 1)

    fun createFile(fileName: String): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "lzh")
        dir.mkdirs()
        return File(dir, fileName)
    }

    /**
     * Makes the saved pictures show in the gallery; null entries are skipped.
     */
    fun scanToGallery(context: Context, paths: Array<String?>) {
        for (path in paths) {
            if (path != null) AndroidUtils.scanMediaFile(context, File(path))
        }
    }
}
