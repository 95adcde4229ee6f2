/*
 * Tests of MainActivity's home tab against the backend's catalogue. Most tests first fill
 * IndexTabCache from the server and let work finish with settle or ScreenTests.until. Views are
 * found by walking the window's view tree, because the sections sit in nested lists. The tests
 * check the tab titles and the newest-first suggested goods, that a special sale asks for login
 * until a user signs in, and which activities the nav icon, activity banner and first banner
 * start. They also check that a promotion dialog shows only once. UserSession is shared across
 * tests, so tests that depend on sign-in log out when they finish.
 */
package com.dallera.lzh.ui3.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.cache.IndexTabCache;
import com.dallera.lzh.model.SpecialSale;
import com.dallera.lzh.promotion.PromotionDialogHelper;
import com.dallera.lzh.ui2.activity.GoodsDetailActivity;
import com.dallera.lzh.model.IndexTabSuggestGoods;
import com.dallera.lzh.model.IndexTopTabModel;
import com.dallera.lzh.ui2.activity.OtherSightActivity;
import com.dallera.lzh.ui2.activity.WebViewForShare;
import com.dallera.common.data.NetConfig;
import com.talrelin.fastandroiddev3.ui.IScrollPager;
import android.widget.ImageView;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.google.gson.JsonObject;

import top.talrator.irecyclerview.HeaderFooterAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's home tab: the category tabs of the index data and the guess-you-like goods. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    /**
     * Twenty rounds of advancing the main looper's clock by 200 ms, each followed by a real 50 ms
     * sleep. In total that is 4000 ms of posted main-thread work and about 1000 ms of real time
     * for background threads to post their results.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void homeTabShowsTheIndexCategoriesOverTheGuessYouLikeGoods() throws Exception {
        IndexTabCache.INSTANCE.fetchFromServer(); // as the start page does
        // Gives the fetch time to finish before MainActivity reads the cache.
        settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second pass lets the home fragments attach and their own loads finish.
        settle();

        IndexTabsFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IndexTabsFragment) home = (IndexTabsFragment) f;
        TabLayout tabs = home.getTabLayout();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        List<String> expected = new ArrayList<>();
        expected.add("首页");
        // The expected titles are 首页 first, then each catalogue icon's extra.typeName, in
        // catalogue order.
        for (JsonObject icon : Backend.store().catalogue.icons) expected.add(icon.getAsJsonObject("extra").get("typeName").getAsString());
        assertEquals(expected, titles);

        // The first child fragment of the home fragment is expected to be the 首页 tab's
        // SuggestGoodsFragment.
        SuggestGoodsFragment goods = (SuggestGoodsFragment) home.getChildFragmentManager().getFragments().get(0);
        HeaderFooterAdapter<?> shown = goods.getRecyclerView().getAdapter();
        List<Store.Goods> newest = new ArrayList<>(Backend.store().catalogue.goods);
        // Sorting by negated upTime puts the newest goods first. The list must hold every
        // catalogue goods, with the newest at position 0.
        newest.sort(Comparator.comparingLong((Store.Goods g) -> -g.upTime));
        assertEquals(newest.size(), shown.getDataSize());
        assertEquals(newest.get(0).commodityName, ((IndexTabSuggestGoods) shown.getItem(0)).getCommodityName());
    }

    /**
     * Depth-first search for the first RecyclerView whose HeaderFooterAdapter has data and whose
     * first item is of the given class. Lists that are empty are skipped, so a section is found
     * only after its data arrives. Returns null when nothing matches.
     */
    private static RecyclerView listOf(View view, Class<?> item) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter<?> adapter = (HeaderFooterAdapter<?>) ((RecyclerView) view).getAdapter();
            if (adapter.getDataSize() > 0 && item.isInstance(adapter.getItem(0))) return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listOf(((ViewGroup) view).getChildAt(i), item);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    // The sections above the goods now take their height: a tall screen shows the whole page.
    @Config(qualifiers = "h2000dp")
    public void specialSaleOfTheHomeSectionsOpensItsGoodsOnceSignedIn() throws Exception {
        // Signed out first, so the first tap on the sale goes to login.
        com.dallera.lzh.UserSession.logout();
        IndexTabCache.INSTANCE.fetchFromServer();
        settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] sale = new RecyclerView[1];
        // The one-element array lets the lambda keep the list it found. The poll also waits for at
        // least one laid-out child to click.
        ScreenTests.until(() -> (sale[0] = listOf(main.getWindow().getDecorView(), SpecialSale.class)) != null && sale[0].getChildCount() > 0, "special sale");
        assertEquals("Flash sale", ((SpecialSale) ((HeaderFooterAdapter<?>) sale[0].getAdapter()).getItem(0)).getBannerName());
        sale[0].getChildAt(0).performClick();
        // Signed out, the tap starts the login activity, named by class string here, instead of
        // the goods.
        assertEquals("com.dallera.lzh.ui3.login.NewLoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ScreenTests.signIn("13800007001");
        // The same cell tapped again after sign-in.
        sale[0].getChildAt(0).performClick();

        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The sale's goods is 102.
        assertEquals(102L, goods.getLongExtra("id", 0));
        com.dallera.lzh.UserSession.logout();
    }

    /**
     * Depth-first search that returns the view itself if it is of the type, otherwise the first
     * match among its descendants, or null.
     */
    private static <T extends View> T viewOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = viewOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void navIconActivityAndBannerTapsOpenTheScenePageTheActivityPageAndTheGoods() throws Exception {
        ScreenTests.signIn("13800007003");
        IndexTabCache.INSTANCE.fetchFromServer();
        settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] nav = new RecyclerView[1];
        ScreenTests.until(() -> (nav[0] = listOf(main.getWindow().getDecorView(), IndexTopTabModel.class)) != null, "nav icons");
        // "Tea": its scene page (the icon row lays out no cells here, so its link goes as a tap sends it)
        LinkRouter.dispatchLink(main, (IndexTopTabModel) ((HeaderFooterAdapter<?>) nav[0].getAdapter()).getItem(1));
        // The scene page receives the Tea icon's tag id "1".
        Intent scene = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherSightActivity.class.getName(), scene.getComponent().getClassName());
        assertEquals("1", scene.getStringExtra("tagId"));

        ScreenTests.click(((ViewGroup) nav[0].getParent()).getChildAt(0)); // the activity banner above the icons
        Intent activity = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewForShare.class.getName(), activity.getComponent().getClassName());
        // The activity banner's URL is NetConfig.H5Host() plus the marketing path with
        // marketingActivityId=1 and isApp=1.
        assertEquals(NetConfig.H5Host() + "/marketing?marketingActivityId=1&isApp=1", activity.getStringExtra("url"));

        // First finds the banner pager, an IScrollPager, then the first ImageView inside it.
        ScreenTests.click(viewOf(viewOf(main.getWindow().getDecorView(), IScrollPager.class), ImageView.class)); // the first banner
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101L, goods.getLongExtra("id", 0));
        com.dallera.lzh.UserSession.logout();
    }

    @Test
    public void promotionShowsOnceAndItsPictureOpensItsLink() throws Exception {
        // deepCopy leaves the stored promotion untouched. The copy gets its own promotionId, 70,
        // and links to goods 201.
        JsonObject promotion = Backend.store().catalogue.promotions.get(0).deepCopy();
        promotion.addProperty("promotionId", 70);
        promotion.addProperty("linkId", "201");
        Backend.store().catalogue.promotions.add(promotion);
        try {
            // Clears any promotion dialog state left over, so the dialog found next belongs to
            // this MainActivity.
            PromotionDialogHelper.dismiss();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ScreenTests.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "promotion");
            Dialog shown = ShadowDialog.getLatestDialog();
            ScreenTests.dialogClick(R.id.sd_mainImg);
            // Tapping the picture closes the dialog as well as opening its link.
            assertFalse(shown.isShowing());
            Intent goods = shadowOf(main).getNextStartedActivity();
            assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
            assertEquals(201L, goods.getLongExtra("id", 0));

            // The same promotion is not shown again.
            Robolectric.buildActivity(MainActivity.class).setup();
            // Gives a second MainActivity time to show a promotion if it were going to. The latest
            // dialog must still be the same object.
            settle();
            assertTrue(ShadowDialog.getLatestDialog() == shown);
        } finally {
            // Runs even when an assertion fails, so other tests see the shared catalogue without
            // the added promotion.
            Backend.store().catalogue.promotions.remove(promotion);
        }
    }
}
