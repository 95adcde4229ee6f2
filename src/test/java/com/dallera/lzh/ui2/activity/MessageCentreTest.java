/*
 * Feeds push broadcasts into MsgOpenReceiver and checks what it caches (registration id, unread
 * count, red point) and which screen an opened push leads to. It then drives MyMsgActivity's tabs
 * against notices, replies and shipped orders seeded through the backend endpoints. openPush
 * replays the opening chain from the receiver through HandlerLinkActivity and returns the intent
 * of the screen it leads to. Each test signs in its own phone number, and the @After logout clears
 * the session after every test.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dallera.backend.Backend;
import com.dallera.backend.MessageEndpoints;
import com.dallera.backend.OrderEndpoints;
import com.dallera.backend.Store;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.ScreenTests;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.receiver.MsgOpenReceiver;
import com.dallera.lzh.ui.activity.HandlerLinkActivity;
import com.dallera.lzh.ui2.fragment.MyNotifyFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.EditText;

import com.dallera.common.api.CommentApi;
import com.dallera.lzh.R;
import com.talrelin.fastandroiddev3.net.ApiManager;
import org.robolectric.shadows.ShadowToast;

/** Pushes received and opened, and the message centre's three tabs of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, and each test seeds its own user and data through the
        // endpoint helpers.
        Backend.startForApp();
    }

    @After
    public void signOut() {
        // Runs after every test, passed or failed, so no session carries into the next one.
        UserSession.logout();
    }

    /** An opened push as the JPush client hands it on: through HandlerLinkActivity to what it starts. */
    private static Intent openPush(String extra) throws Exception {
        // The receiver starts its activity from the application context, which is why the next
        // started activity is read from the application's shadow.
        new MsgOpenReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.MSG_ID", "1").putExtra("cn.jpush.android.EXTRA", extra));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // HandlerLinkActivity routes the push's extra and then finishes, so waiting on isFinishing
        // lets asynchronous routing settle.
        HandlerLinkActivity handler = Robolectric.buildActivity(HandlerLinkActivity.class, open).setup().get();
        ScreenTests.until(handler::isFinishing, "push handled");
        Intent next = shadowOf(handler).getNextStartedActivity();
        // The routed screen may be started from the handler or from the application context, so
        // whichever shadow holds it is returned, or null if neither does.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void registeredAndReceivedPushesAreKeptAndAPushTheAppCannotRouteOpensTheNotices() throws Exception {
        Store.User user = ScreenTests.signIn("13800007101");
        // Seeds one notice for the user, and its last argument reappears below as goods id 101,
        // which tapping the notice opens.
        MessageEndpoints.addNotice(user, "Your parcel is on its way", "Spring green tea", 3, "101");

        new MsgOpenReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-7101"));
        // Read before the push so the check below is relative: a cached count of 4 means 5 is
        // awaited.
        int unread = StringUtils.toInt(CacheStore.get("count_push_unread"));
        new MsgOpenReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"linkType\":5,\"linkId\":\"1\"}"));
        // A received push raises the count by one and sets the me tab's red point to the string
        // true.
        ScreenTests.until(() -> StringUtils.toInt(CacheStore.get("count_push_unread")) == unread + 1 && "true".equals(CacheStore.get("show_red_point_me")), "unread push");
        // The registration broadcast above stored its id under push_id.
        assertEquals("reg-7101", CacheStore.get("push_id"));

        // Link type 5 is routed to the message centre, as the next assertion checks.
        Intent centre = openPush("{\"linkType\":5,\"linkId\":\"1\"}");
        assertEquals(MyMsgActivity.class.getName(), centre.getComponent().getClassName());
        MyMsgActivity shown = Robolectric.buildActivity(MyMsgActivity.class, centre).setup().get();
        // The push selects pager page 1, where the seeded notice is listed.
        assertEquals(1, shown.getViewPager().getCurrentItem());
        View notice = ScreenTests.await(shown.getWindow().getDecorView(), "Your parcel is on its way");
        // The catalogue's notices follow the user's own.
        MyNotifyFragment notices = null;
        // Finds the notices fragment among the activity's fragments, and a later match would
        // replace an earlier one.
        for (android.support.v4.app.Fragment f : shown.getSupportFragmentManager().getFragments()) if (f instanceof MyNotifyFragment) notices = (MyNotifyFragment) f;
        // Copied into a final local so the lambda below can read it.
        MyNotifyFragment tab = notices;
        // The list holds the user's one notice plus the catalogue's: with three catalogue notices,
        // 4 rows are awaited.
        ScreenTests.until(() -> tab.adapter.data.size() == 1 + Backend.store().catalogue.notices.size(), "the catalogue's notices not listed");
        // Showing the notices removes the red point key, so reading it back gives null.
        ScreenTests.until(() -> CacheStore.get("show_red_point_me") == null, "red point cleared");

        ((View) notice.getParent()).performClick();
        // The notice's row, the text view's parent, opens the goods detail with the seeded id.
        Intent goods = shadowOf(shown).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101L, goods.getLongExtra("id", 0));
    }

    @Test
    public void tradePushOpensTheTradeTabAndTheOtherTabsListRepliesAndNotices() throws Exception {
        // The comment and the shipped order belong to this user, and the friend signed in below
        // replies before the user signs back in for the push.
        Store.User user = ScreenTests.signIn("13800007102");
        // The user comments on a flow; a friend replies to it from the flow's comment list.
        ApiManager.create(CommentApi.class).addFlowComment(3, -1, "Are they sweet?", null, null).execute();
        // A second number makes the reply come from another user.
        ScreenTests.signIn("13800007103");
        // Opens the comment list of flow 3, the flow commented on above.
        Intent comments = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("type", 101).putExtra("id", 3L);
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, comments).setup().get();
        // Tapping the comment opens the reply popup, read as the application's latest popup
        // window.
        ScreenTests.tap(list.getWindow().getDecorView(), "Are they sweet?");
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.et_comment)).setText("Try it with milk");
        ScreenTests.click(input.findViewById(R.id.comment_submit));
        // Waiting for the success toast keeps the next sign-in from racing the reply request.
        ScreenTests.until(() -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()), "reply not sent");
        // An order of the user's is shipped.
        long orderId = OrderEndpoints.place(user, 101, "1011", 1);
        // Advancing the order with a carrier and waybill ships it, which creates the trade message
        // checked below.
        OrderEndpoints.advance(user, orderId, "SF Express", "SF1001");
        ScreenTests.signIn("13800007102");

        // linkJson is a JSON string nested inside the extra, and its msgType 3 selects pager page
        // 2, the trade tab.
        Intent centre = openPush("{\"linkJson\":\"{\\\"msgType\\\":3}\"}");
        MyMsgActivity shown = Robolectric.buildActivity(MyMsgActivity.class, centre).setup().get();
        assertEquals(2, shown.getViewPager().getCurrentItem());
        // The trade message names the order id, and the waybill number shows as well.
        ScreenTests.await(shown.getWindow().getDecorView(), "订单已发货 " + orderId);
        ScreenTests.await(shown.getWindow().getDecorView(), "SF1001");
        // Switches through the tab controller to page 0, 互动, where the friend's reply is listed.
        shown.getTabController().setCurrentItem(0);
        ScreenTests.await(shown.getWindow().getDecorView(), "Try it with milk");
        // The interaction row also shows the title of the catalogue's flow at index 2.
        ScreenTests.await(shown.getWindow().getDecorView(), Backend.store().catalogue.flows.get(2).get("flowTitle").getAsString());
    }

    /** 交易, then 互动, then 交易 again: the trade tab lists the user's messages again. */
    @Test
    public void theTradeTabListsAgainAfterSwitchingAway() throws Exception {
        Store.User user = ScreenTests.signIn("13800007104");
        long orderId = OrderEndpoints.place(user, 101, "1011", 1);
        OrderEndpoints.advance(user, orderId, "SF Express", "SF1004");
        // TAB 2 opens the trade tab directly, with no push.
        MyMsgActivity shown = Robolectric.buildActivity(MyMsgActivity.class, new Intent().putExtra("TAB", 2)).setup().get();
        ScreenTests.await(shown.getWindow().getDecorView(), "SF1004");
        // 互动 without the page animation (Robolectric draws no frames to run it): the 交易 page's view is dropped.
        shown.getViewPager().setCurrentItem(0, false);
        // Going back through the tab controller must rebuild the dropped page and list the message
        // again.
        shown.getTabController().setCurrentItem(2);
        ScreenTests.await(shown.getWindow().getDecorView(), "SF1004");
    }
}
