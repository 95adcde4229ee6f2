/*
 * Background task that reads several cached keys and then migrates old preference data into the
 * user cache, ignoring its arguments and returning 0. The migration reads local_version_code and
 * then at once overwrites it with the installed version code, so the copy runs only when the
 * stored code was below 3101; for example, 3000 triggers it and 3101 does not.
 */
package com.dallera.lzh.task

import android.content.Context
import com.talrelin.fastandroiddev3.base.utils.MapNavigation
import com.talrelin.fastandroiddev3.base.utils.int
import com.dallera.common.contentprovider.CacheStore
import com.dallera.lzh.AppApplication
import com.dallera.lzh.util.LinkRouter
import com.dallera.lzh.utils.PrefsStore
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask

class LocalDataMigrator : BaseAsyncTask<Int, Int, Int>() {

    override fun runTask(vararg p0: Int?): Int? {
        CacheStore.get("show_red_point_me")
        CacheStore.get("last_promotion_id")

        CacheStore.get("main_permission_alert")
        CacheStore.get("shop_cart_goods_number")

        CacheStore.get("yun_identifier")
        CacheStore.get("yun_userSig")
        CacheStore.get("huanxin_id")      // 环信
        CacheStore.get("huanxin_pw")      // 环信账号密码

        // 迁移老数据
        migrateLegacyPreferences()
        return 0
    }

    private fun migrateLegacyPreferences() {
        //旧版本的用户信息迁移
        val localVerCode = CacheStore.get("local_version_code").int
        //修改新的版本号
        CacheStore.put("local_version_code", MapNavigation.getVersionCode(AppApplication.getInstance<Context>()))
        //版本号小于3101
        if (localVerCode < 3101) {
            val preferences = PrefsStore.getDefault().preferences
            val customeerUserCache = preferences.all
            PrefsStore.getDefault().clear()
            if (customeerUserCache == null) return
            for ((key, value1) in customeerUserCache) {
                // Every value, whatever its type, is saved as its toString text, and a null value
                // is passed on as null.
                val value = value1?.toString()
                LinkRouter.saveUserCache(key, value)
            }
        }
    }
}
