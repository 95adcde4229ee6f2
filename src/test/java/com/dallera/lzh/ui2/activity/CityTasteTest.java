/*
 * Checks the local-taste page as a WebView host. The link opens it at the localFlavour URL, and
 * the title bar's 分享 raises a share dialog. A localSecond URL handed to its WebViewClient starts
 * the native PlaceTasteActivity for that city. A second test shows that the link still routes when
 * it has no extra.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Local taste: the "taste" link opens the local-flavour page, which shares from its title bar and whose city link opens that city's tastes. */
@RunWith(RobolectricTestRunner.class)
public class CityTasteTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    /**
     * The 2000dp-tall screen qualifier lets the place page lay out enough rows for the title, shop
     * and goods texts to be found.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void tasteLinkOpensTheH5PageAndItsCityLinkListsTheCitysTastes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("taste");
        // The extra's typeName reappears as the prefix of the place page's title, "Local taste ·
        // Hill City".
        link.extra = new Link.Extra();
        link.extra.typeName = "Local taste";
        LinkRouter.dispatchLink(host, link);
        CityTasteActivity taste = Robolectric.buildActivity(CityTasteActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = taste.getWebView();
        assertEquals(NetConfig.H5Host() + "/module/localFlavour.html?isApp=1", shadowOf(web).getLastLoadedUrl());
        ScreenTests.tap(taste.getWindow().getDecorView(), "分享");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The city link is intercepted instead of loaded, and its cityName, decoded from
        // Hill%20City, is joined to the type name in the place page's title.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                NetConfig.H5Host() + "/module/localSecond.html?cityId=1101&tagIndex=0&cityName=Hill%20City"));
        Intent next = shadowOf(taste).getNextStartedActivity();
        Activity place = Robolectric.buildActivity(PlaceTasteActivity.class, next).setup().get();
        View root = place.getWindow().getDecorView();
        ScreenTests.await(root, "Local taste · Hill City");
        ScreenTests.await(root, "Mountain Tea House");
        ScreenTests.await(root, "Pressed black tea brick");
    }

    @Test
    public void tasteLinkWithoutExtraStillOpensThePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("taste");
        // With no extra set, dispatchLink still returns true and starts the same activity, so the
        // route copes with a null extra.
        assertTrue(LinkRouter.dispatchLink(host, link));
        assertEquals(CityTasteActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
