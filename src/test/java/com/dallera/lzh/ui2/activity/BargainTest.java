/*
 * Drives the bargain flow under Robolectric. A bare host activity dispatches the link, the intent
 * it started is fed into a real WebViewForBargain, and the test then checks the URL the page
 * loaded and the dialog that a title-bar tap raises.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bargain link opens the bargain list page, whose title-bar share opens the share panel. */
@RunWith(RobolectricTestRunner.class)
public class BargainTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the whole class, before any activity asks it for data.
        Backend.startForApp();
    }

    @Test
    public void theBargainLinkOpensTheListWhichCanBeShared() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("bargain");
        // dispatchLink starts the page through the host, so the started intent is read back from
        // the host's shadow.
        LinkRouter.dispatchLink(home, link);

        WebViewForBargain bargain = Robolectric.buildActivity(WebViewForBargain.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(NetConfig.H5Host() + "/module/bargainList.html?isApp=1", shadowOf(bargain.getWebView()).getLastLoadedUrl());
        // The right icon id comes from the title bar library's R, not the app's, because the title
        // bar's layout belongs to that library.
        bargain.getTitleBar().findViewById(com.talrelin.fastandroiddev3.R.id.title_bar_right_icon).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
