/*
 * Adds common values to every request, then optionally passes the response through a shared
 * transformer. Entries from addHeader are appended to a form-urlencoded POST body, or for other
 * methods and multipart uploads to the URL query, skipping keys the existing body already holds.
 * Entries from addParam become HTTP headers.
 */
package top.talrator.cache

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import com.talrelin.fastandroiddev3.base.utils.StringUtils
import java.io.IOException

class RequestParamInterceptor() : Interceptor {

    private val headers = HashMap<String, String>()

    private val params = HashMap<String, String>()

    private var successCode = 200

    /**
     * Returns this so calls can be chained; an invalid key is ignored, and a null value deletes
     * any existing entry instead of storing one.
     */
    fun addParam(key: String, value: String?): RequestParamInterceptor {
        if(StringUtils.isInvalidKey(key)) return this
        if(value != null) {
            params.put(key, value)
        } else {
            params.remove(key)
        }
        return this
    }

    fun addHeader(key: String, value: String?): RequestParamInterceptor {
        if(StringUtils.isInvalidKey(key)) return this
        if(value != null) {
            headers.put(key, value)
        } else {
            headers.remove(key)
        }
        return this
    }

    /**判断是否为FormUrlencoded 类型*/
    private fun isFormPost(request: Request?): Boolean {
        if (request == null) {
            return false
        }
        if (!"POST".equals(request.method(), true)) {
            return false
        }
        val body: RequestBody = request.body() ?: return false
        val mediaType = body.contentType()
        val subtype = mediaType?.subtype()
        // A POST whose body declares no content type also counts as form data, so its body gets
        // rewritten too.
        return subtype == null || subtype.equals(
            "x-www-form-urlencoded",
            ignoreCase = true
        )
    }

    private fun readBody(body: RequestBody?): String {
        try {
            var buffer = Buffer()
            if (body != null) {
                body.writeTo(buffer) // 写入请求体到缓冲区
                return buffer.readUtf8()
            }
        } catch (e: IOException) {
            return "did not work"
        }
        return ""
    }

    override fun intercept(chain: Interceptor.Chain): Response? {
        var request: Request = chain.request()
        val newRequestBuilder = request.newBuilder()
        // Copies are taken so that builder calls made while this request is in flight cannot
        // change the maps being iterated.
        val newHeaders = HashMap<String, String>(headers)
        val newParams = HashMap<String, String>(params)
        // 如果是FormUrlencoded格式的Post请求，需要在参数里添加，其他格式请通过读取headers，手动添加到参数
        val newUrlBuilder = request.url().newBuilder()
        if (isFormPost(request)) {
            val formBuilder = FormBody.Builder()
            val body1 = readBody(request.body())
            // Keys already present in the original body are not added again, so a value the caller
            // supplied wins over the common one.
            val queryParams = StringUtils.parseQuery(body1)
            // 过滤已存在的值
            newHeaders.forEach {
                if (!queryParams.containsKey(it.key)) {
                    formBuilder.add(it.key, it.value)
                }
            }
            // 拼接字符串
            val formBody = formBuilder.build()
            var body2: String = readBody(formBody)
            // The original body is kept and the new pairs are appended: "a=1" plus "t=x" becomes
            // "a=1&t=x", while an empty original gives just "t=x".
            body2 = body1 + (if (body1.length > 0) "&" else "") + body2
            newRequestBuilder.post(
                RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),
                    body2
                )
            )
        } else if (!"POST".equals(request.method(), true) || request.body() is MultipartBody) {
            // A multipart upload carries the common params (the current token) in its query.
            val body1 = readBody(request.body())
            // For a request without a body, readBody returns an empty string before the keys are
            // compared.
            val queryParams = StringUtils.parseQuery(body1)
            newHeaders.forEach {
                if (!queryParams.containsKey(it.key)) {
                    newUrlBuilder.addQueryParameter(it.key, it.value)
                }
            }
        }

        newParams.forEach {
            newRequestBuilder.addHeader(it.key, it.value)
        }
        newRequestBuilder.url(newUrlBuilder.build())

        var response = chain.proceed(newRequestBuilder.build())
        var result = response

        // 如果需要二次处理response，可以在这里处理
        if (responseTransformer != null) {
            // The elvis keeps the original response if the transformer is cleared between the null
            // check and this call.
            result = responseTransformer?.transform(response) ?: response
        }

        return result
    }

    /**
     * Lets one shared hook, held in the companion, replace the response returned by every instance
     * of this interceptor.
     */
    fun interface ResponseTransformer {
        fun transform(response: Response): Response
    }

    companion object {
        private var responseTransformer: ResponseTransformer? = null
    }

}
