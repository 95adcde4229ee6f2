/*
 * Sets the Cache-Control header on every outgoing request. The value depends on whether the device
 * has a network connection and on an optional per-request "cacheTime" header, given in seconds.
 */
package top.talrator.cache

import okhttp3.Interceptor
import okhttp3.Response
import top.talrator.utils.AndroidUtils
import com.talrelin.fastandroiddev3.base.utils.StringUtils

class CacheControlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response? {
        val request = chain.request()
        // 请求header里面的缓存时间(秒)
        val cacheTime = request.header("cacheTime")
        val cacheControl: String = buildCacheControl(cacheTime)
        return chain.proceed(
            request.newBuilder()
                .header("Cache-Control", cacheControl)
                .build()
        )
    }

    private fun buildCacheControl(cacheTime: String?): String {
        val iCacheTime: Int = StringUtils.toInt(cacheTime, 0)
        //无网时，只读缓存，过期七天内仍可用
        return if (!AndroidUtils.isNetworkConnected) {
            "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7
        } else if (iCacheTime > 0) {
            "public, max-stale=$cacheTime, max-age=$CACHE_DEFAULT_TIME"
        } else {
            "public, max-age=$CACHE_DEFAULT_TIME"
        }
    }

    private companion object {
        /**
         * Freshness window in seconds, used by both online branches.
         */
        private const val CACHE_DEFAULT_TIME = 60
    }
}
