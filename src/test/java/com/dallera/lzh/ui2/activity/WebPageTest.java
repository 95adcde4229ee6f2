/*
 * Covers the app's web screens through Robolectric's WebView shadow: routing an H5 link to
 * WebViewActivity, passing on the page title, and the WebViewClient's handling of app-scheme, tel,
 * same-host and login addresses, plus the stall timer and the download listener. The shadow
 * renders no page, so the tests call the client callbacks themselves and read the last loaded URL
 * and the started intents.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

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
        // Link type 8 carries the full page address as its id.
        link.setLinkType(8);
        link.setLinkId(page);
        LinkRouter.dispatchLink(home, link);

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView view = web.getWebView();
        // The page loads with ?isApp=1 appended.
        assertEquals(page + "?isApp=1", shadowOf(view).getLastLoadedUrl());
        // The shadow never reports a title itself, so the chrome client is called as the page
        // would call it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "常见问题");
        assertEquals("常见问题", web.getTitleBar().getViewModel().title.get());

        // true means the client handled the laozh address itself instead of loading it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "laozh://open?linkType=4&linkId=7"));
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WebViewForDingZhi.class.getName(), next.getComponent().getClassName());
        // linkType 4 with id 7 opens the crowdfunding page, with isApp=1 ahead of crowdfundingId.
        assertTrue(next.getStringExtra("url").startsWith(NetConfig.H5Host() + "/assets/templates/content.html?isApp=1&crowdfundingId=7"));
    }

    /** A page that takes over 30 s gives way to the reload page, whose link loads it again; the client hands on what a page opens. */
    @Test
    public void aStalledPageShowsTheReloadPageAndThePagesLinksLeaveTheWebView() throws Exception {
        ScreenTests.signIn("13800007003");
        String page = NetConfig.H5Host() + "/module/zzh-rule.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", page);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.getWebView();
        // onPageStarted starts the stall timer, and idling the main looper for 31 s, past the 30 s
        // limit, fires it.
        shadowOf(view).getWebViewClient().onPageStarted(view, page, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The view then shows the bundled reload page.
        assertEquals("file:///android_asset/reload.html", shadowOf(view).getLastLoadedUrl());
        // The reload page's link is caught and loads the stalled address again, with isApp=1.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "file:///assets/templates/reload.html"));
        assertEquals(page + "?isApp=1", shadowOf(view).getLastLoadedUrl());

        android.content.ComponentName dialer = new android.content.ComponentName("phone.dialer", "phone.dialer.Dial");
        android.content.IntentFilter tel = new android.content.IntentFilter(Intent.ACTION_VIEW);
        tel.addCategory(Intent.CATEGORY_DEFAULT);
        tel.addDataScheme("tel");
        // A registered tel handler lets the client hand tel links on to a dialer.
        shadowOf(web.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(web.getPackageManager()).addIntentFilterForActivity(dialer, tel);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        assertEquals(Uri.parse("tel:10086"), shadowOf(web).getNextStartedActivity().getData());
        // A page on the H5 host opens in a new web screen instead of this view.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, NetConfig.H5Host() + "/module/zzh-faq.html"));
        assertEquals(NetConfig.H5Host() + "/module/zzh-faq.html?isApp=1", shadowOf(web).getNextStartedActivity().getStringExtra("url"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, NetConfig.H5Host() + "/assets/templates/logreg-login.html"));
        // Following the login page signs the user out and opens the native login screen.
        assertFalse(UserSession.isLoggedIn());
        assertEquals("com.dallera.lzh.ui3.login.NewLoginActivity", shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // An apk download ends in an install intent typed as an Android package.
        shadowOf(view).getDownloadListener().onDownloadStart(NetConfig.host() + "/download/app-9.9.apk", "", "", "", 0);
        // The download runs asynchronously, so the test polls with peek, which leaves the intent
        // in place for the next line.
        ScreenTests.until(() -> shadowOf(web).peekNextStartedActivity() != null, "apk not installed");
        assertEquals("application/vnd.android.package-archive", shadowOf(web).getNextStartedActivity().getType());
    }
}
