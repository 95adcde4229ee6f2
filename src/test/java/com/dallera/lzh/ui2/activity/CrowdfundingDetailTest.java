package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A crowdfunding link opens its H5 detail with the native bottom bar; share waits for the detail; its service link asks for customer service. */
@RunWith(RobolectricTestRunner.class)
public class CrowdfundingDetailTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theDetailShowsItsBottomBarAndSharesOnceLoaded() throws Exception {
        long id = ContentEndpoints.addCrowdfunding("手工紫砂壶", "一起定制紫砂壶", "299", "30000");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(4);
        link.setLinkId(String.valueOf(id));
        LinkRouter.dispatchLink(home, link);

        WebViewForDingZhi detail = Robolectric.buildActivity(WebViewForDingZhi.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue("定制详情".contentEquals(((TextView) detail.findViewById(R.id.title)).getText()));
        // Share shows its panel only once the detail has loaded: tap it until it does.
        ScreenTests.until(() -> detail.findViewById(R.id.share).performClick() && ShadowDialog.getLatestDialog() != null, "no share panel");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The page's service link names the seller and asks for customer service: signed out, the login page opens.
        UserSession.logout();
        while (shadowOf(detail).getNextStartedActivity() != null) { }
        assertTrue(detail.interceptUrl(detail.getWebView(), NetConfig.H5Host() + "/assets/templates/service.html?sellerId=2"));
        assertEquals("com.dallera.lzh.ui3.login.NewLoginActivity", shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
