/*
 * Starts payment for a single order through Alipay or WeChat Pay. startPay picks the route. Code 1
 * asks OrderPayApi for Alipay parameters and opens PayDemoActivity with them in a Bundle. Code 2
 * first checks on a background task that WeChat is installed, then asks for WeChat parameters and
 * sends a PayReq through a lazily created, process-wide IWXAPI. Both server requests are
 * asynchronous calls to payOrder(orderNo, 2, x), where x is 2 for Alipay and 1 for WeChat. If
 * WeChat is missing, a failed PayResult is posted on EventBus.
 */
package com.dallera.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.talrelin.fastandroiddev3.IApplication;
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.api.OrderPayApi;
import com.dallera.common.callback.PayResult;
import com.dallera.common.bean.AliPay;
import com.dallera.common.bean.WeChatPay;
import com.dallera.common.model.OrderPay;
import com.dallera.common.pay.PayConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayHelper {

    /**
     * Static, so a single registered IWXAPI is shared by every PayHelper instance.
     */
    private static IWXAPI wxApi;

    private Activity activity;
    private String orderNo;

    /**
     * Blocks construction without an activity and order number.
     */
    private PayHelper() {}

    public PayHelper(Activity activity, String order) {
        this.activity = activity;
        this.orderNo = order;
    }

    /**
     * Any payWay other than 1 or 2 does nothing and gives no feedback.
     */
    public void startPay(int payWay) {
        switch (payWay) {
            case 1:
                requestAliPay();
                break;
            case 2:
                checkWeChatAndPay();
                break;
        }
    }

    /**
     * Always returns true once the request is queued, so the value says nothing about whether
     * payment succeeded.
     */
    private boolean requestAliPay() {

        ApiManager.enqueue(new Callback<OrderPay>() {
            @Override
            public void onResponse(Call<OrderPay> call, Response<OrderPay> response) {
                // A null response, null body or missing Alipay detail is dropped with no message
                // to the user.
                OrderPay pay = response == null ? null : response.body();
                AliPay wrapper = pay == null ? null : pay.getAliDetail();
                if(wrapper != null) {
                    launchAliPay(wrapper);
                }
            }

            @Override
            public void onFailure(Call<OrderPay> call, Throwable t) {
                // Network or parsing failures are shown to the user as a toast with the
                // throwable's message.
                if(t != null) {
                    ToastUtils.show(t.getMessage());
                }
            }
        }, ApiManager.create(OrderPayApi.class).payOrder(orderNo, 2, 2));

        return true;
    }

    private void launchAliPay(AliPay aliPayDetail) {
        if(aliPayDetail == null || activity == null) {
            ToastUtils.show("App内部错误，请重启后重试！");
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("rsa_private", PayConfig.getInstance().getRsaPrivateKey());
            bundle.putString("partner", PayConfig.getInstance().getAlipayPartnerId());
            // The seller field reuses the Alipay partner id from PayConfig.
            bundle.putString("seller", PayConfig.getInstance().getAlipayPartnerId());
            bundle.putString("notify_url", aliPayDetail.notify_url);
            bundle.putString("total_fee", aliPayDetail.total_fee);
            bundle.putString("body", aliPayDetail.body);
            bundle.putString("subject", aliPayDetail.subject);
            // The server's out_trade_no goes to PayDemoActivity under the key payCode.
            bundle.putString("payCode", aliPayDetail.out_trade_no);
            activity.startActivity(new Intent(activity,
                    PayDemoActivity.class).putExtras(bundle));
        }
    }

    private void requestWeChatPay() {

        ApiManager.enqueue(new Callback<OrderPay>() {

            @Override
            public void onResponse(Call<OrderPay> call, Response<OrderPay> response) {
                OrderPay pay = response == null ? null : response.body();
                WeChatPay wrapper = pay == null ? null : pay.getWechatPayDetail();
                if(wrapper != null) {
                    sendWeChatPayRequest(wrapper, orderNo);
                }
            }

            @Override
            public void onFailure(Call<OrderPay> call, Throwable t) {
                if(t != null) {
                    ToastUtils.show(t.getMessage());
                }
            }
        }, ApiManager.create(OrderPayApi.class).payOrder(orderNo, 2, 1));
    }

    private void checkWeChatAndPay() {
        // runTask and doInBackground run the same install check, so either entry point gives the
        // same flag to onPostExecute.
        new BaseAsyncTask<Integer, Integer, Boolean>(){
            @Override
            protected Boolean runTask(Integer... integers) {
                return checkInstalled(integers);
            }

            @Override
            protected Boolean doInBackground(Integer... integers) {
                return checkInstalled(integers);
            }

            @Override
            protected void onPostExecute(Boolean isInstalled) {
                onInstallChecked(isInstalled);
            }

            protected Boolean checkInstalled(Integer... integers) {
                return getWxApi().isWXAppInstalled();
            }

            protected void onInstallChecked(Boolean isInstalled) {
                // A null result counts as not installed.
                if(isInstalled != null && isInstalled) {
                    requestWeChatPay();
                }else {
                    ToastUtils.show("微信未安装！");
                    postPayFailure();
                }
            }
        }.execute(new Integer[0]);
    }

    private void postPayFailure() {
        PayResp resp = new PayResp();
        // In the WeChat SDK, -2 is the user-cancel code, so subscribers handle a missing WeChat
        // app the same way as a cancelled payment.
        resp.errCode = -2;
        PayResult result = new PayResult(PayResult.TYPE_WECHAT, resp);
        EventBus.getDefault().post(result);
    }

    /**
     * extra carries orderNo in extData, which the WeChat SDK returns in the payment response so
     * the result can be matched to the order.
     */
    private void sendWeChatPayRequest(WeChatPay pay, String extra) {
        PayReq request = new PayReq();
        request.appId = pay.getAppId();
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = pay.getPrepayId();
        request.nonceStr = pay.getNonceStr();
        request.timeStamp = pay.getTimeStamp();
        // The WeChat SDK expects this fixed package value for app payments.
        request.packageValue = "Sign=WXPay";
        request.sign = pay.getPaySign();
        request.extData = extra;

        getWxApi().sendReq(request);    //调起微信支付
    }

    /**
     * Built on first use with the application context, so it outlives any single activity. It is
     * registered once with the app id before being returned.
     */
    private static IWXAPI getWxApi() {
        if(wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(IApplication.getInstance(), "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        return wxApi;
    }
}
