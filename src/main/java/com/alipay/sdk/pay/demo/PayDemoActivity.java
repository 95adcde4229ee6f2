package com.alipay.sdk.pay.demo;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;

import de.greenrobot.event.EventBus;

/**
 * Pays one order with Alipay. The extras (partner, seller, payCode, subject, body, total_fee,
 * notify_url, rsa_private) make the signed order string; the payment result goes out on the
 * event bus as an AliApyResult, and the screen closes.
 */
public class PayDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        final String payInfo = buildPayInfo(extras);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(PayDemoActivity.this).pay(payInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 is the only status that means paid.
                        EventBus.getDefault().post(new AliApyResult("9000".equals(resultStatus(result))));
                        finish();
                    }
                });
            }
        }).start();
    }

    private static String buildPayInfo(Bundle extras) {
        String orderInfo = "partner=\"" + extras.getString("partner") + "\""
                + "&seller_id=\"" + extras.getString("seller") + "\""
                + "&out_trade_no=\"" + extras.getString("payCode") + "\""
                + "&subject=\"" + extras.getString("subject") + "\""
                + "&body=\"" + extras.getString("body") + "\""
                + "&total_fee=\"" + extras.getString("total_fee") + "\""
                + "&notify_url=\"" + extras.getString("notify_url") + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        String sign = SignUtils.sign2(orderInfo, extras.getString("rsa_private"));
        try {
            sign = sign == null ? "" : URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {
            sign = "";
        }
        return orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA2\"";
    }

    /** The value in "resultStatus={...}" of an Alipay result string, or null. */
    static String resultStatus(String result) {
        if (result == null) {
            return null;
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                return part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
        return null;
    }
}
