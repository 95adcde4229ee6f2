/*
 * Mirrors the index cache for StoreTabInfo. It holds a single in-memory value, fetches through
 * fetchStoreTabInfo with a RefreshCallback that refreshes the cache, and has a load that prefers
 * the cached value. Unlike the index cache, it only fetches for a logged-in UserSession, and load
 * requires a non-null listener.
 */
package com.dallera.lzh.cache

import com.dallera.lzh.UserSession
import com.dallera.lzh.api.ZzhApi
import com.dallera.lzh.model.StoreTabInfo
import retrofit2.Call
import retrofit2.Response
import top.talrator.cache.HttpManager
import top.talrator.cache.HttpManager.HttpCallback
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils

object StoreTabCache {
    private var cachedInfo: StoreTabInfo? = null

    fun getCachedInfo(): StoreTabInfo? = cachedInfo

    fun setCachedInfo(info: StoreTabInfo?) {
        cachedInfo = info
    }

    // 从服务器获取数据并更新缓存
    @JvmOverloads
    fun fetchFromServer(callback: HttpCallback<StoreTabInfo>? = null) {
        // Returns before sending anything when logged out, so no callback runs. A load call on an
        // empty cache in that state never reaches its listener.
        if (!UserSession.isLoggedIn()) {
            return
        }
        HttpManager.sendRequest(
            RefreshCallback(callback),
            HttpManager.createService(ZzhApi::class.java).fetchStoreTabInfo()
        )
    }

    // 加载数据：有缓存返回缓存，否则 fetchFromServer 获取并返回
    fun load(listener: ThreadUtils.Callback<StoreTabInfo>) {
        val cached = cachedInfo
        if (cached != null) {
            listener.onResult(cached)
        } else {
            fetchFromServer(ListenerCallback(listener))
        }
    }

    private class ListenerCallback(val listener: ThreadUtils.Callback<StoreTabInfo>) : HttpCallback<StoreTabInfo> {
        override fun onResponse(call: Call<StoreTabInfo>?, response: Response<StoreTabInfo>?) {
            listener.onResult(response?.body())
        }

        override fun onFailure(call: Call<StoreTabInfo>?, t: Throwable?) {
            listener.onResult(null);
        }
    }

    private class RefreshCallback(val callback: HttpCallback<StoreTabInfo>?) : HttpCallback<StoreTabInfo> {
        override fun onResponse(call: Call<StoreTabInfo>?, response: Response<StoreTabInfo>?) {
            var info = response?.body()
            // Keeps the last good value when the body is null. The caller still receives the
            // original response unchanged.
            if (info == null) info = getCachedInfo()
            setCachedInfo(info)
            callback?.onResponse(call, response)
        }

        /**
         * A failure leaves the cache untouched, so a later load still returns the last stored
         * info.
         */
        override fun onFailure(call: Call<StoreTabInfo>?, t: Throwable?) {
            super.onFailure(call, t)
            callback?.onFailure(call, t)
        }
    }
}
