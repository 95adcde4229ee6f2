/*
 * Drives the cart confirm page's epay link against the backend replacement and checks the payment
 * dialog it opens. payDialog builds the confirm screen, feeds it the epay URL through
 * interceptUrl, and waits until the dialog shows its deadline text and the WeChat discount text;
 * each test then pays from that dialog. The first test tries WeChat, which stays unpaid, then
 * Alipay with the stub set to succeed. The second hands a WeChat answer with errCode 0 straight to
 * WXPayEntryActivity. The backend starts once per class, and after each test the Alipay stub and
 * the session are reset.
 */
package com.dallera.common.ui;

import static com.dallera.lzh.ScreenTests.await;
import static com.dallera.lzh.ScreenTests.dialogClick;
import static com.dallera.lzh.ScreenTests.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.dallera.backend.Backend;
import com.dallera.backend.OrderEndpoints;
import com.dallera.backend.Store;
import com.dallera.common.R;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.ui2.activity.WebViewForCarPay;
import com.dallera.lzh.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The confirm page's epay link opens the payment dialog: WeChat and Alipay, unpaid and paid, and WeChat's answer. */
@RunWith(RobolectricTestRunner.class)
public class PaymentDialogTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    /**
     * Runs after each test. It puts the Alipay stub back to the status every test starts from,
     * since the first test changes it, and it signs the user out so no session carries over.
     */
    @After
    public void unpaid() {
        PayTask.setResultStatus("6001");
        UserSession.logout();
    }

    /** The cart's confirm page, with the payment dialog its epay link opened for the order. */
    private static View payDialog(long orderId) throws Exception {
        String page = NetConfig.H5Host() + "/module/cartConfirm.html?isApp=1";
        WebViewForCarPay confirm = Robolectric.buildActivity(WebViewForCarPay.class, new Intent().putExtra("url", page)).setup().get();
        // The deadline is in seconds: the current Unix time plus 600 gives the order ten more
        // minutes to be paid. The price in the link is 99.
        confirm.interceptUrl(confirm.getWebView(), NetConfig.H5Host() + "/commodity/epay.html?orderId=" + orderId + "&price=99&deadline="
                + (System.currentTimeMillis() / 1000 + 600));
        // The dialog is taken as the one Robolectric saw last, so no other dialog may open between
        // interceptUrl and this line.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(dialog, "内完成支付");
        await(dialog, "Pay with WeChat, get 5 off");
        return dialog;
    }

    @Test
    public void weChatLeavesItUnpaidAndAlipayPaysIt() throws Exception {
        Store.User user = ScreenTests.signIn("13800002226");
        long orderId = OrderEndpoints.place(user, 102, "1021", 1);
        View dialog = payDialog(orderId);
        // WeChat is chosen and paid with no WeChat app to answer, so the dialog reports the order
        // as not yet paid.
        dialogClick(R.id.rel_wechat);
        dialogClick(R.id.doPay);
        await(dialog, "订单尚未支付，请重新支付");

        // From here the Alipay stub reports "9000", and the same dialog pays again, this time with
        // Alipay.
        PayTask.setResultStatus("9000");
        dialogClick(R.id.rel_ali);
        dialogClick(R.id.doPay);
        // Alipay is only recorded as a started activity. The test waits for it, checks that it is
        // PayDemoActivity, and builds that activity itself from the same intent; then it waits for
        // the dialog's success view.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, "Alipay not started");
        Intent alipay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayDemoActivity.class.getName(), alipay.getComponent().getClassName());
        Robolectric.buildActivity(PayDemoActivity.class, alipay).setup();
        until(() -> dialog.findViewById(R.id.rl_pay_success).isShown(), "not paid");
        // The payment reached the backend: the order waits for delivery.
        assertEquals(30, OrderEndpoints.state(user, orderId));
    }

    @Test
    public void weChatsPayAnswerShowsPaid() throws Exception {
        Store.User user = ScreenTests.signIn("13800002227");
        View dialog = payDialog(OrderEndpoints.place(user, 102, "1021", 1));
        // Only errCode is set on the answer, and 0 is the value this test expects to show as paid.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The WeChat SDK hands its answer to the entry screen's onResp (a real WeChat app signs it; none here).
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        until(() -> dialog.findViewById(R.id.rl_pay_success).isShown(), "not paid");
    }
}
