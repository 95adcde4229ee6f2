/*
 * Keeps one process-wide Retrofit instance and the OkHttp client behind it, with shared
 * interceptors, a 15-second timeout and a disk cache. setBaseUrl must first get a URL that
 * UserUtils.isUrl accepts. createService then builds the instance lazily, and a later URL change
 * rebuilds it. sendRequest warns when offline, then enqueues the Call directly or through a
 * caller's TaskRunner. CallbackWrapper passes each result to the per-request callback and an
 * optional global one.
 */
package top.talrator.cache

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import top.talrator.utils.AndroidUtils
import top.talrator.utils.GsonUtils
import com.talrelin.fastandroiddev3.base.utils.ToastUtils
import com.talrelin.fastandroiddev3.base.utils.UserUtils
import top.talrator.ibase.BaseApplication
import top.talrator.ibase.R
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory

object HttpManager {
    private var baseUrl: String = ""
    /**
     * One interceptor instance is shared by every client built here, so values added later reach
     * all requests.
     */
    private val commonParams = RequestParamInterceptor()
    private var sslSocketFactory: SSLSocketFactory? = null
    private var timeoutSeconds = 15
    /**
     * Stays null until createService or createRetrofit runs. setBaseUrl rebuilds only when this is
     * already set.
     */
    private var retrofit: Retrofit? = null
    private var logEnabled = false
    private var globalCallback: HttpCallback<*>? = null

    @JvmStatic fun putCommonParam(key: String, value: String?) {
        commonParams.addHeader(key, value)
    }

    @JvmStatic fun putCommonHeader(key: String, value: String?) {
        commonParams.addParam(key, value)
    }

    fun setBaseUrl(url: String) {
        // An invalid URL is dropped silently, and the previous base URL stays.
        if (!UserUtils.isUrl(url)) return
        baseUrl = url
        // Services created before this rebuild keep the old instance and its URL.
        retrofit?.let {
            createRetrofit()
        }
    }

    /**
     * Returns the builder unbuilt, so createRetrofit does the final build. Each call makes a new
     * Cache object over the same directory.
     */
    fun createClient(logEnabled: Boolean): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        sslSocketFactory?.run {
            builder.sslSocketFactory(this)
        }
        builder.apply {
            connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        }
        if (logEnabled) {
            builder.addNetworkInterceptor(HttpLoggingInterceptor(HttpLogger).setLevel(HttpLoggingInterceptor.Level.BODY)).build()
        }
        // Application interceptors run in the order added, so commonParams sees each outgoing
        // request before CacheControlInterceptor does.
        builder.addInterceptor(commonParams)
        builder.addInterceptor(CacheControlInterceptor())
        val file = File(BaseApplication.getAppContext()?.externalCacheDir, "retrofit")
        // 20 * 1024 * 1024 = 20,971,520 bytes, a 20 MiB cap.
        builder.cache(Cache(file, 20 * 1024 * 1024))
        return builder
    }

    fun createRetrofit() {
        val builder = createClient(logEnabled)
        retrofit = Retrofit.Builder().apply {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            client(builder.build())
            // Answers come on the main thread, as Retrofit does by itself only where it finds Dalvik.
            callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        }.build()
    }

    fun <T> createService(service: Class<T>): T {
        if (null == retrofit) {
            if (UserUtils.isUrl(baseUrl)) {
                createRetrofit()
            }
        }
        // Reached when no valid base URL was ever set.
        return retrofit?.create(service) ?: throw RuntimeException("please call HttpManager.setBaseUrl(url) before use")
    }

    private fun <T> enqueueCallback(callback: HttpCallback<T>?, call: Call<T>) {
        call.enqueue(CallbackWrapper(callback))
    }

    fun <T> sendRequest(callback: HttpCallback<T>?, call: Call<T>?, taskRunner: TaskRunner? = null): Boolean {
        // This is the only case that returns false, and nothing is sent.
        if (call == null) return false
        if (!AndroidUtils.isNetworkConnected) {
            ToastUtils.show(R.string.error_no_work)
            val appContext = BaseApplication.getAppContext()
            if (appContext != null) {
                // The action is the package name plus ".NetWorkError", sent only to receivers
                // inside this app.
                val intent = Intent(appContext.packageName + ".NetWorkError")
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
            }
        }
        // A supplied runner takes the task, and its run enqueues the call. The request is dispatched
        // even after the offline toast and broadcast, so true only means a call was given.
        taskRunner?.execute(RequestTaskImpl(callback, call)) ?: enqueueCallback(callback, call)
        return true
    }

    interface HttpCallback<T> {
        fun onResponse(call: Call<T>?, response: Response<T>?)
        /**
         * The default does nothing, so implementers need only onResponse.
         */
        fun onFailure(call: Call<T>?, error: Throwable?) {}
    }

    interface TaskRunner {
        /**
         * Nothing is sent until the runner calls task.run.
         */
        fun execute(task: RequestTask)
    }

    interface RequestTask {
        fun run()
    }

    private class RequestTaskImpl<T> internal constructor(private val callback: HttpCallback<T>?, private val call: Call<T>) : RequestTask {
        override fun run() = enqueueCallback(callback, call)
    }

    private class CallbackWrapper<T> internal constructor(private val callback: HttpCallback<T>?) : Callback<T> {
        @Suppress("UNCHECKED_CAST")
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // The per-request callback runs first. An exception from it is printed and swallowed,
            // and the global callback is then skipped.
            try {
                callback?.onResponse(call, response)
                // Erasure makes this cast unchecked, so it yields null only when no global
                // callback is set.
                val globalCb = globalCallback as? HttpCallback<T>
                globalCb?.onResponse(call, response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onFailure(call: Call<T>, t: Throwable) {
            // Here the global callback runs first, the reverse of onResponse, and exceptions are
            // not caught.
            t.printStackTrace()
            val globalCb = globalCallback as? HttpCallback<T>
            globalCb?.onFailure(call, t)
            callback?.onFailure(call, t)
        }
    }

    private object HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // BODY level logs full headers and bodies at error level.
            Log.e("网络请求:", message)
        }
    }
}
