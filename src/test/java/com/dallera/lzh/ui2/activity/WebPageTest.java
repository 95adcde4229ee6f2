package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An H5 link opens the web page, its title shows, and an app link the page follows opens the native screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void anH5LinkOpensThePageWithItsTitleAndThePagesAppLinkReachesTheApp() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        String page = NetConfig.H5Host() + "/help/faq.html";
        Link link = new Link();
        link.setLinkType(8);
        link.setLinkId(page);
        LinkRouter.dispatchLink(home, link);

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView view = web.getWebView();
        assertEquals(page + "?isApp=1", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "常见问题");
        assertEquals("常见问题", web.getTitleBar().getViewModel().title.get());

        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "laozh://open?linkType=4&linkId=7"));
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WebViewForDingZhi.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").startsWith(NetConfig.H5Host() + "/assets/templates/content.html?isApp=1&crowdfundingId=7"));
    }
}
