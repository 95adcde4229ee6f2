/*
 * Turns the pay result the WeChat SDK delivers to this activity into a PayResult of type
 * TYPE_WECHAT, posted on the default EventBus. Intents from onCreate and onNewIntent both go to
 * the shared API object's handleIntent, which calls back onResp. The posted flag limits
 * onSaveInstanceState and onDestroy to posting a cancellation only when no pay response was posted
 * first.
 */
package com.dallera.lzh.wxapi;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallera.common.callback.PayResult;
import com.dallera.lzh.AppApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives the WeChat pay callback and forwards the outcome as a PayResult on EventBus.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private boolean posted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            finish();
        }
        AppApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest callback rather than
        // the one that started the activity.
        setIntent(intent);
        AppApplication.getWxApi().handleIntent(intent, this);
    }

    // Reports a cancelled payment unless a real result was already posted.
    private void postCancel() {
        // The guard stops a second event once onResp or an earlier cancel has already posted.
        if (posted) {
            return;
        }
        PayResp payResp = new PayResp();
        // The fixed code -2 is what subscribers receive for this cancellation.
        payResp.errCode = -2;
        PayResult finishResult = new PayResult(PayResult.TYPE_WECHAT, payResp);
        EventBus.getDefault().post(finishResult);
        posted = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        postCancel();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        postCancel();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResult finishResult = new PayResult(PayResult.TYPE_WECHAT, (PayResp) resp);
            EventBus.getDefault().post(finishResult);
            // Set before finish so the onDestroy that follows does not add a cancel after the real
            // result.
            posted = true;
            finish();
        }
    }
}
