/*
 * Follows one brand page through a signed-in session. The brand link is dispatched from a bare
 * host, and the collect toggle is checked against the backend's stored collects. The page's
 * WebViewClient is then handed a map URL and a brand-more URL to see which activities they start.
 * At the end an empty UserInfo is saved and the headers are rebuilt, so later tests start signed
 * out.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.UserInfo;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.service.InitService;
import com.dallera.lzh.ui.activity.BrandMoreGoods;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Brand page: a brand link (type 2) opens it; collect, map navigation and the brand's goods from it. */
@RunWith(RobolectricTestRunner.class)
public class BrandPageTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void brandLinkOpensThePageThatCollectsNavigatesAndListsTheGoods() throws Exception {
        // The user id is kept to query the backend's collect list, which is looked up by user and
        // by the same 2 as the link type.
        long userId = ScreenTests.signIn("13800007171").userId;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(2);
        link.setLinkId("1");
        LinkRouter.dispatchLink(host, link);
        WebViewForBrand brand = Robolectric.buildActivity(WebViewForBrand.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ScreenTests.click(brand.binding.bottomBar.imageRight);
        // The collect request runs asynchronously, so the test polls until brand id 1 appears
        // instead of asserting at once.
        ScreenTests.until(() -> AccountEndpoints.state().collected(userId, 2).contains(1L), "brand not collected");
        // Opened again, the page counts the user's collect.
        LinkRouter.dispatchLink(host, link);
        WebViewForBrand again = Robolectric.buildActivity(WebViewForBrand.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ScreenTests.until(() -> "1".equals(again.binding.bottomBar.textMiddle.getText().toString()), "collect count not shown");
        // Taken back there, the count goes.
        ScreenTests.click(again.binding.bottomBar.imageRight);
        ScreenTests.until(() -> !again.binding.bottomBar.textMiddle.isShown(), "collect count still shown");
        assertFalse(AccountEndpoints.state().collected(userId, 2).contains(1L));

        // A fake maps app with an activity that takes geo: VIEW intents gives the page a handler
        // for the navigation it turns into a geo URI.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Navigate");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(brand.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(brand.getPackageManager()).addIntentFilterForActivity(maps, geo);
        WebView web = brand.getWebView();
        // The amap navigation link is caught and rewritten into a geo URI: dest=30.25,120.16 and
        // destName=Shop become geo:30.25,120.16?q=30.25,120.16(Shop).
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.amap.com/navi/?start=&dest=30.25,120.16&destName=Shop"));
        assertEquals("geo:30.25,120.16?q=30.25,120.16(Shop)", shadowOf(brand).getNextStartedActivity().getDataString());

        // The brand-more link is caught too and starts the native goods list for brandId 1, which
        // shows the brand's goods and its shop coupon count.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, NetConfig.H5Host() + "/brand/story/brand-more.html?brandId=1"));
        Activity goods = Robolectric.buildActivity(BrandMoreGoods.class, shadowOf(brand).getNextStartedActivity()).setup().get();
        ScreenTests.await(goods.getWindow().getDecorView(), "Pressed black tea brick");
        ScreenTests.await(goods.getWindow().getDecorView(), "店铺优惠券 (1张)");
        UserSession.save(new UserInfo());
        InitService.initHeaders();
    }
}
