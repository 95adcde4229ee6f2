/*
 * Holds a third-party account's profile and tokens as a Parcelable, so it can travel between
 * Android components in an Intent or Bundle. The Parcel constructor reads thirteen values in
 * exactly the order writeToParcel writes them. CREATOR sends createFromParcel to that constructor.
 * Adding, removing or reordering a field means changing both lists together, or every later value
 * is read into the wrong property.
 */
package com.talrelin.fastkotlin.user

import android.os.Parcel
import android.os.Parcelable

data class ThirdUserInfo(

    val id: String,      //id
    val idType: String,
    val platform: String,

    var nickName: String? = null,        //昵称
    var isMan: Boolean? = false,        //是否是男
    var province: String? = null,      //省份
    var city: String? = null,        //城市
    var header: String? = "",    //头像
    var unionId: String? = null,
    var openId: String? = null,

    val country: String? = null,    //国家地区
    var accessToken: String? = null,
    var refreshToken: String? = null

) : Parcelable {
    /**
     * The first three reads use !! because id, idType and platform are non-null, so a parcel whose
     * first strings are null throws here.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(idType)
        writeString(platform)
        writeString(nickName)
        // writeValue is used instead of a primitive write so that a null isMan survives the round
        // trip, and the constructor's readValue cast restores it.
        writeValue(isMan)
        writeString(province)
        writeString(city)
        writeString(header)
        writeString(unionId)
        writeString(openId)
        writeString(country)
        writeString(accessToken)
        writeString(refreshToken)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdUserInfo> = object : Parcelable.Creator<ThirdUserInfo> {
            override fun createFromParcel(source: Parcel): ThirdUserInfo = ThirdUserInfo(source)
            override fun newArray(size: Int): Array<ThirdUserInfo?> = arrayOfNulls(size)
        }
    }

}
