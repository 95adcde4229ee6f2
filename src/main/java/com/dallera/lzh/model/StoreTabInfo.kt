/*
 * Extends ApiResponse with a tab's shop flag and link, and resolves the link against
 * NetConfig.H5Host().
 */
package com.dallera.lzh.model

import com.dallera.common.data.ApiResponse
import com.dallera.common.data.NetConfig

class StoreTabInfo(

        /**
         * giftUrl : 跳转链接(相对或绝对路径)
         * isShop : 是否显示商城
         */

        val isShop: String?, val giftUrl: String?) : ApiResponse() {

   fun storeUrl():String?{
       if (this.giftUrl==null){
           return NetConfig.H5Host()+"/module/zzh-spokesperson.html"
       }
       // Addresses starting with http are kept as they are, while "/a" and "a" both become the
       // host followed by "/a".
       if (this.giftUrl.startsWith("http")){
           return this.giftUrl
       }else if (this.giftUrl.startsWith("/")){
           return NetConfig.H5Host()+this.giftUrl
       }
       return NetConfig.H5Host()+"/"+this.giftUrl
   }
}
