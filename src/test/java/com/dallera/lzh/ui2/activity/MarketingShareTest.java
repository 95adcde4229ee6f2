package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.dallera.backend.Backend;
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

/** A marketing link opens the activity page; its share gives the page without the app marker. */
@RunWith(RobolectricTestRunner.class)
public class MarketingShareTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aMarketingLinkOpensThePageWhichSharesItsAddress() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(7);
        link.setLinkId("2");
        LinkRouter.dispatchLink(home, link);

        WebViewForShare page = Robolectric.buildActivity(WebViewForShare.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(NetConfig.H5Host() + "/marketing?marketingActivityId=2&isApp=1", shadowOf(page.getWebView()).getLastLoadedUrl());
        page.getTitleBar().findViewById(com.talrelin.fastandroiddev3.R.id.title_bar_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_link).performClick();
        String copied = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(copied, copied.startsWith(NetConfig.H5Host() + "/marketing?marketingActivityId=2&") && !copied.contains("isApp=1"));
    }
}
