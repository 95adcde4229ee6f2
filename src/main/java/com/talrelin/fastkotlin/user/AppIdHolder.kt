package com.talrelin.fastkotlin.user

object AppIdHolder {

    /**
     * Reading appId before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var appId: ThirdAppId

}
