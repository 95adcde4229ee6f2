/*
 * Drives a signed-in user from a marketing link to its share page, copies the shared address from
 * the share dialog, then waits for the in-process backend to give that user the coupon the share
 * earns. The backend starts once for the class. The test signs in, routes a link, builds the
 * activity the routing started, and logs out at its end.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.dallera.backend.Backend;
import com.dallera.backend.CouponEndpoints;
import com.dallera.backend.Store;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A marketing link opens the activity page; its share gives the page without the app marker, and the signed-in sharer the activity's coupon. */
@RunWith(RobolectricTestRunner.class)
public class MarketingShareTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Runs once, before the test signs in or routes a link.
        Backend.startForApp();
    }

    @Test
    public void aMarketingLinkOpensThePageWhichSharesItsAddress() throws Exception {
        Store.User user = ScreenTests.signIn("13800007201");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        // Link type 7 with id 2 opens marketing activity 2, as the address asserted below shows.
        link.setLinkType(7);
        link.setLinkId("2");
        LinkRouter.dispatchLink(home, link);

        // Under Robolectric, dispatchLink only records the start intent, so the page loads when an
        // activity is built from that intent.
        WebViewForShare page = Robolectric.buildActivity(WebViewForShare.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The app's own load carries isApp=1 after the activity id.
        assertEquals(NetConfig.H5Host() + "/marketing?marketingActivityId=2&isApp=1", shadowOf(page.getWebView()).getLastLoadedUrl());
        // The title bar's right icon opens the share dialog, and its share_link entry copies the
        // address to the clipboard.
        page.getTitleBar().findViewById(com.talrelin.fastandroiddev3.R.id.title_bar_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_link).performClick();
        String copied = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copy keeps the activity id but drops isApp=1, and a failed check prints the copied
        // text.
        assertTrue(copied, copied.startsWith(NetConfig.H5Host() + "/marketing?marketingActivityId=2&") && !copied.contains("isApp=1"));
        // The catalogue's marketing entry at index 1 names the coupon the share gives.
        long coupon = Backend.store().catalogue.marketing.get(1).get("couponId").getAsLong();
        // The grant is asynchronous, so this polls, and getOrDefault with an empty list covers a
        // user who owns no coupons yet.
        ScreenTests.until(() -> CouponEndpoints.OWNED.getOrDefault(user.userId, new java.util.ArrayList<>()).stream().anyMatch(o -> o.get("couponId").equals(coupon)),
                "the share's coupon not given");
        // Signs out so later tests start without this user's session.
        UserSession.logout();
    }
}
