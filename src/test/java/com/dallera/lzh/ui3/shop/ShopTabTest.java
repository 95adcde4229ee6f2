package com.dallera.lzh.ui3.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.ClipboardManager;
import android.webkit.WebView;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.service.InitService;
import com.dallera.lzh.ui2.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The store tab opens the shop page the backend names; its share-store link shows the user's poster, whose link is copied; a poster the backend refuses shows an error. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void storeTabOpensTheShopPageAndSharesTheStorePoster() throws Exception {
        Store.User user = ScreenTests.signIn("13800007001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.store).performClick();
        // The shop page is started only after the backend names it, so the test polls for the
        // start.
        ScreenTests.until(() -> shadowOf(main).peekNextStartedActivity() != null, "shop page not started");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView view = shop.getWebView();
        assertEquals(NetConfig.H5Host() + "/module/zzh-spokesperson.html?isApp=1", shadowOf(view).getLastLoadedUrl());

        // A true return means the app handled the laozh URL itself instead of loading it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "laozh://shareStore.html"));
        ScreenTests.await(shop.getWindow().getDecorView(), "复制链接").performClick();
        String copied = ((ClipboardManager) shop.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copied link is the spokesperson page with the user's id and share=shop; only its end
        // is checked, so the host may vary.
        assertTrue(copied, copied.endsWith("/module/zzh-spokesperson.html?userId=" + user.userId + "&share=shop"));

        UserSession.logout();
        // initHeaders re-reads the now empty session, so the next request goes without the user's
        // token.
        InitService.initHeaders();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "laozh://shareSpokesperson.html");
        ScreenTests.until(() -> "请求失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), "refused poster not reported");
    }
}
