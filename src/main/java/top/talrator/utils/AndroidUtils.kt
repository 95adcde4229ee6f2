/*
 * Groups independent Android helpers in one singleton object: opening and checking notification
 * settings, converting, fading and compressing bitmaps, and reading resources, manifest meta-data,
 * free memory and screen size. It also copies text, asks for media scans, checks connectivity and
 * hides the soft keyboard. No method depends on another's state. The shared inputs are the Context
 * passed in, or the application context from BaseApplication for copyToClipboard and
 * isNetworkConnected. fadeToWhite is the one multi-step path: it sends every pixel through
 * blendPixel and blendChannel and then builds a new bitmap. Methods that take a nullable Context
 * return false, null or an empty value, or do nothing, when it is null.
 */
package top.talrator.utils

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.app.NotificationManagerCompat
import android.text.TextUtils
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import top.talrator.ibase.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File

object AndroidUtils {

    /**
     * 打开应用的通知设置页面
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun openNotificationSettings(context: Context?): Boolean {
        context ?: return false
        // Returns false below KITKAT. Once past this check the method returns true, because an
        // exception from startActivity is caught and only printed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false
        }

        val mIntent = Intent()
        try {
            // API 26 and above use the public settings action with the package name as an extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                mIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                mIntent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // API 21 to 25 have no public constant for this screen, so the action and the
                // extras "app_package" and "app_uid" are given as literal strings.
                mIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                mIntent.putExtra("app_package", context.packageName)
                mIntent.putExtra("app_uid", context.applicationInfo.uid)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                // On KITKAT the app's details screen is opened instead, addressed by a "package:"
                // URI.
                mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                mIntent.putExtra("package", context.packageName)
                mIntent.addCategory(Intent.CATEGORY_DEFAULT)
                mIntent.data = Uri.parse("package:" + context.packageName)
            }
            context.startActivity(mIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true
    }

    /**
     * 判断通知是否开启
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun isNotificationEnabled(context: Context?): Boolean {
        context ?: return false
        // API 24 and above ask the platform directly through NotificationManagerCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        // Below KITKAT there is no app-ops check here, so notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true
        }

        try {
            val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mInfo = context.applicationInfo
            val mPkg = context.applicationContext.packageName
            val mUid = mInfo.uid
            // checkOpNoThrow and OP_POST_NOTIFICATION are reached by reflection. The static field
            // is read with Field.get, which ignores its argument for static fields.
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String::class.java)
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")[Int::class.java]
            // Enabled only when the op mode equals MODE_ALLOWED. Any other mode, or an exception
            // during reflection, ends in false.
            return (checkOpNoThrowMethod.invoke(mAppOps, opPostNotificationValue as Int, mUid, mPkg) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Drawable 转换为 Bitmap
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // The drawable needs a positive intrinsic width and height, or Bitmap.createBitmap throws.
        // Opaque drawables get the 2-byte RGB_565 format. Any other opacity keeps alpha with
        // ARGB_8888.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight,
                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888
                else Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // setBounds changes the passed drawable's own bounds, so they stay at the intrinsic size
        // after this call.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    fun getStringResource(context: Context?, id: Int): String? {
        return context?.resources?.getString(id)
    }

    fun copyToClipboard(text: String) {
        // Uses the application context, so no caller context is needed. If that context is null,
        // or the service is not the expected type, nothing is copied.
        val context = BaseApplication.getAppContext()
        @Suppress("DEPRECATION")
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? android.text.ClipboardManager)?.text = text
    }

    /**
     * 扫描文件，在相册等中可以立即看到
     */
    fun scanMediaFile(context: Context?, file: File) {
        val uri = Uri.fromFile(file)
        val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        context?.sendBroadcast(scanFileIntent)
    }

    /* Base64转换为图片 */
    fun decodeBase64(base64Data: String): Bitmap? {
        val imageAsBytes = Base64Utils.decode(base64Data)
        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, so
        // null means undecodable data.
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
    }


    /**
     * 获取可用内存数
     *
     * @param context context
     * @return 可用内存值 (单位:M)
     */
    fun getAvailableMemoryMb(context: Context): Int {
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mMI = ActivityManager.MemoryInfo()
        mActivityManager.getMemoryInfo(mMI)
        // 1048576 is 1024 × 1024, so bytes become whole megabytes, truncated: 1,610,612,736 bytes
        // gives 1536.
        return (mMI.availMem / 1048576).toInt()
    }


    /**
     * 对Bitmap进行淡化处理，返回淡化处理后的bitmap实例。
     *
     * @return 淡化处理后的bitmap
     */
    fun fadeToWhite(bitmap_: Bitmap?): Bitmap? {
        if (bitmap_ == null) {
            return null
        }
        val width = bitmap_.width
        val height = bitmap_.height

        // 获得Bitmap上所有的像素信息
        val colors = IntArray(width * height)
        // 所有的像素信息存放于colors[]中
        var k = 0
        // Rows are the outer loop (i) and columns the inner loop (j). This fills colors in the
        // row-major order that Bitmap.createBitmap(colors, width, height, ...) expects.
        for (i in 0..height - 1) {
            for (j in 0..width - 1) {
                colors[k++] = blendPixel(bitmap_.getPixel(j, i))
            }
        }

        // The result is always a new, fully opaque bitmap; the source bitmap is not modified.
        val bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888)
        return bitmap
    }

    /**
     * 对单个像素进行淡化处理
     */
    private fun blendPixel(px: Int): Int {
        val alpha = Color.alpha(px)

        // 获取红色像素
        val red = Color.red(px)

        // 获取绿色
        val green = Color.green(px)

        // 获取蓝色
        val blue = Color.blue(px)

        // Color.rgb fixes alpha at 255, so transparency is replaced by mixing each channel toward
        // white.
        return Color.rgb(blendChannel(red, alpha), blendChannel(green, alpha), blendChannel(blue, alpha))
    }

    /**
     * 透明度越大越白，结果不超过 255
     */
    private fun blendChannel(channel: Int, alpha: Int): Int {
        // Mixes the channel with white by alpha, using integer division. Channel 200 at alpha 128
        // gives 200*128/255 = 100, plus 127, so 227. Alpha 255 keeps the channel; alpha 0 gives
        // 255.
        val result = channel * alpha / 255 + 255 - alpha
        return if (result > 255) 255 else result
    }


    /**
     * Bitmap转换为byte[]
     */
    fun compressToJpeg(bitmap: Bitmap?, needRecycle: Boolean = true, quality: Int = 100): ByteArray? {
        if (bitmap == null) {
            return null
        }

        val output = ByteArrayOutputStream()
        // JPEG stores no alpha, so transparency is not kept in the output. quality runs from 0 to
        // 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        // Recycling is on by default, so the caller must not use the bitmap afterwards unless
        // needRecycle is false.
        if (needRecycle) {
            bitmap.recycle()
        }

        // The bytes are copied out before close. Closing a ByteArrayOutputStream has no effect on
        // the copied array.
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }


    /**
     * 获取meta中的数据
     */
    fun getMetaData(context_: Context?, key: String): String? {
        val context = context_ ?: return null
        if (TextUtils.isEmpty(key)) {
            return null
        }

        var metaData: Any? = null
        try {
            val applicationInfo = context.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest declares no meta-data for the application, and
            // then the result stays null.
            if (applicationInfo?.metaData != null) {
                metaData = applicationInfo.metaData[key]
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Any value type becomes a string, so an integer meta-data value 5 is returned as "5". A
        // missing key gives null.
        return metaData?.toString()
    }

    fun getScreenWidth(context: Context?): Int {
        return getScreenSize(context).x
    }

    fun getScreenHeight(context: Context?): Int {
        return getScreenSize(context).y
    }

    fun getScreenSize(context: Context?): Point {
        if (context == null) {
            // A null context yields (0, 0), so getScreenWidth and getScreenHeight both return 0 in
            // that case.
            return Point()
        }

        val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        dm.defaultDisplay.getSize(size)
        return size
    }

    /**
     * 输入网络状态判断
     *
     * @return true 网络可用  false 没有可用的网络
     */
    val isNetworkConnected: Boolean
        get() {
            val application = BaseApplication.getAppContext() ?: return false
            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val networkInfo = cm.activeNetworkInfo
            // True only when an active network exists and reports isConnected.
            return !(networkInfo == null || !networkInfo.isConnected)
        }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(activity: Activity?): Boolean {
        activity ?: return false

        // peekDecorView returns null if the window has no decor view yet. In that case only the
        // soft-input mode below is changed, and the method returns false.
        val v = activity.window.peekDecorView()
        // 非编辑模式，隐藏软键盘
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        if (null != v) {
            val inputmanger = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Returns the input method manager's answer for the hide request on the decor view's
            // window.
            return inputmanger.hideSoftInputFromWindow(v.windowToken, 0)
        }
        return false
    }

    object ResourceHelper {
        @JvmStatic
        fun getStringResource(context: Context?, id: Int): String? = context?.getString(id)
    }
}
