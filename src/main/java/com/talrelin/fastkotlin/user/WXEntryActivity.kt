/*
 * Receives results that the WeChat app sends back by intent and hands them to the WeChat API
 * handler. Each response is routed by its type: auth results go to WechatLogin.callback, payment
 * results go to CallbackHolder.callback, and share results are posted on the default EventBus. The
 * activity finishes after any response, and onNewIntent handles a reused instance the same way.
 */
package com.talrelin.fastkotlin.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.greenrobot.event.EventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.talrelin.fastkotlin.user.callback.CallbackHolder
import com.talrelin.fastkotlin.user.login.WechatLogin
import top.talrator.event.WxShareEvent

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        // If base creation throws, the activity finishes but still forwards the intent.
        try {
            super.onCreate(savedInstanceState)
        }catch (e: Exception){
            finish()
        }
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest result.
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent) {
        // When getOrCreateApi returns null, the intent is dropped and onResp is never reached, so
        // the activity is not finished here.
        WechatLogin.getOrCreateApi(this)?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            if (resp.errCode == 0) {
                notifyAuthSuccess(resp)
            } else {
                notifyAuthFailure(resp)
            }
        } else if (resp is PayResp) {
            // A payment code of 0 reports the prepayId as success, -2 reports "cancel", and any
            // other code reports "failed".
            when (resp.errCode) {
                0 -> {
                    dispatchPaySuccess(resp.prepayId)
                }
                -2 -> {
                    dispatchPayError("cancel")
                }
                else -> {
                    dispatchPayError("failed")
                }
            }
        } else if (resp is SendMessageToWX.Resp) {
            EventBus.getDefault().post(WxShareEvent(resp.errCode, resp.transaction))
        }
        finish()
    }

    private fun dispatchPayError(msg: String) {
        CallbackHolder.callback?.onAccessTokenError(msg)
    }

    private fun dispatchPaySuccess(msg: String) {
        CallbackHolder.callback?.onAccessTokenReceived(msg)
    }

    /**
     * 授权失败，回调错误码
     */
    private fun notifyAuthFailure(resp: SendAuth.Resp) {
        WechatLogin.callback?.onError(resp.errCode)
    }

    /**
     * 授权成功，返回code
     */
    private fun notifyAuthSuccess(resp: SendAuth.Resp) {
        WechatLogin.callback?.onSuccess(ThirdUserInfo(resp.code, "code", "wechat"))
    }
}
