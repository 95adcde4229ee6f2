/*
 * Holds one published material entry and decides how its text is shown: isExpand and cutText
 * together truncate text longer than 100 characters while the bindable showMore flag is true.
 */
package com.dallera.lzh.model

import android.databinding.ObservableBoolean

import java.util.ArrayList

class PublishMaterialInfo(
        var nickName:String?,
        var headUrl:String?,
        var commodityTitle:String?,
        var commodityImgUrl:String?,
        var id:String?,
        var userId:String?,
        var commodityId:String?,
        var movieUrl:String?,
        var createTime:String?,
        var updateTime:String?,
        var type:Int?=0,
        var shield:Int?=0,
        var isTopCommodity:Int?=0,
        var isTopAll:Int?=0,
        var text:String="",
        var imgUrlList:ArrayList<String>?,
        var enable:String?)
{
    var showMore:ObservableBoolean?=ObservableBoolean(true)
    /**
     * Recreates showMore if it was set to null, so a 150-character text with the default flag
     * returns true.
     */
    fun isExpand():Boolean{
        if (showMore==null){
            showMore= ObservableBoolean(true)
        }
        return showMore?.get()==true && text.length>100
   }

    fun cutText():String{
        if (text.length>100){
            return text.subSequence(0,100).toString()
        }
        return text
    }
}
