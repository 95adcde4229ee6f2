/*
 * Keeps one in-memory IndexTabModel and fills it from the fetchIndexTab request. load answers from
 * the cached value when there is one, and otherwise calls fetchFromServer. Every network result
 * goes through RefreshCallback, which updates the cache before handing the raw response to the
 * caller's callback. ListenerCallback only turns that result into a ThreadUtils.Callback call.
 */
package com.dallera.lzh.cache

import com.dallera.lzh.api.ZzhApi
import com.dallera.lzh.model.IndexTabModel
import retrofit2.Call
import retrofit2.Response
import top.talrator.cache.HttpManager
import top.talrator.cache.HttpManager.HttpCallback
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils

object IndexTabCache {
    /**
     * Null means nothing has been loaded yet, and load treats it as a cache miss.
     */
    private var cachedModel: IndexTabModel? = null

    fun getCachedModel(): IndexTabModel? = cachedModel

    fun setCachedModel(model: IndexTabModel?) {
        cachedModel = model
    }

    // 从服务器获取数据并更新缓存
    @JvmOverloads
    fun fetchFromServer(callback: HttpCallback<IndexTabModel>? = null) {
        HttpManager.sendRequest(
            RefreshCallback(callback),
            HttpManager.createService(ZzhApi::class.java).fetchIndexTab()
        )
    }

    // 加载数据：有缓存返回缓存，否则 fetchFromServer 获取并返回
    fun load(listener: ThreadUtils.Callback<IndexTabModel>? = null) {
        val cached = cachedModel
        if (cached != null) {
            listener?.onResult(cached)
        } else {
            fetchFromServer(ListenerCallback(listener))
        }
    }

    /**
     * Used on a miss: it passes the response body as received, which may be null, and reports a
     * failure as null. Each outcome therefore reaches the listener as a single onResult call.
     */
    private class ListenerCallback(val listener: ThreadUtils.Callback<IndexTabModel>?) : HttpCallback<IndexTabModel> {
        override fun onResponse(call: Call<IndexTabModel>?, response: Response<IndexTabModel>?) {
            listener?.onResult(response?.body())
        }

        override fun onFailure(call: Call<IndexTabModel>?, t: Throwable?) {
            listener?.onResult(null);
        }
    }

    private class RefreshCallback(val callback: HttpCallback<IndexTabModel>?) : HttpCallback<IndexTabModel> {
        override fun onResponse(call: Call<IndexTabModel>?, response: Response<IndexTabModel>?) {
            var model = response?.body()
            // A null body keeps the previous cached value instead of clearing it.
            if (model == null) model = getCachedModel()
            setCachedModel(model)
            callback?.onResponse(call, response)
        }

        override fun onFailure(call: Call<IndexTabModel>?, t: Throwable?) {
            super.onFailure(call, t)
            callback?.onFailure(call, t)
        }
    }
}
