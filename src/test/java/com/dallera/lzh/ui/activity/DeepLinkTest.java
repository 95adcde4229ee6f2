package com.dallera.lzh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dallera.backend.Backend;
import com.dallera.backend.OrderEndpoints;
import com.dallera.common.bean.UserInfo;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.receiver.MsgOpenReceiver;
import com.dallera.lzh.ui2.activity.GoodsDetailActivity;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.order.activity.NewOrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A laozh:// link, or an opened push, of the goods type: main underneath, then that goods' detail. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void goodsLinkOpensTheGoodsDetail() {
        // Only the token from a backend sign-in is saved here: no userId and no header setup,
        // unlike ScreenTests.signIn.
        UserSession.save(new UserInfo().setToken(Backend.store().signIn("13800003333", Backend.store().sendCode("13800003333")).token));
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("laozh://link?linkType=3&linkId=101"));
        HandlerLinkActivity handler = Robolectric.buildActivity(HandlerLinkActivity.class, view).setup().get();
        // Latest first: main was started underneath, then the goods detail.
        Intent goods = shadowOf(handler).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // linkId 101 from the query arrives as the long extra "id". The default of 0 makes the
        // assertion fail if the extra is missing.
        assertEquals(101L, goods.getLongExtra("id", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
        // The detail stays open only when it finds the goods id under its key.
        assertFalse(Robolectric.buildActivity(GoodsDetailActivity.class, goods).setup().get().isFinishing());
    }

    @Test
    public void openedGoodsPushOpensThatGoods() throws Exception {
        // The push carries the link as JSON in the JPush extra. linkId is a string here and still
        // has to arrive as the long 102.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.MSG_ID", "1")
                .putExtra("cn.jpush.android.EXTRA", "{\"linkType\":3,\"linkId\":\"102\"}");
        // The receiver is called directly, and the activity it starts is taken from the
        // application's shadow.
        new MsgOpenReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HandlerLinkActivity handler = Robolectric.buildActivity(HandlerLinkActivity.class, open).setup().get();
        // Unlike the VIEW link, this handler is checked only after it finishes, waited for with
        // LaunchTest.waitFor. The goods detail is then the next start in its shadow.
        assertTrue(LaunchTest.waitFor(() -> handler.isFinishing()));
        Intent goods = shadowOf(handler).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(102L, goods.getLongExtra("id", 0));
    }

    @Test
    public void orderLinkOpensThatOrder() throws Exception {
        long orderId = OrderEndpoints.place(ScreenTests.signIn("13800003334"), 101, "1011", 1);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("laozh://link?linkType=20&linkId=" + orderId));
        HandlerLinkActivity handler = Robolectric.buildActivity(HandlerLinkActivity.class, view).setup().get();
        Intent order = shadowOf(handler).getNextStartedActivity();
        assertEquals(NewOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order id is passed on as a string extra, so it is compared with orderId joined to an
        // empty string.
        assertEquals("" + orderId, order.getStringExtra("orderId"));
    }
}
