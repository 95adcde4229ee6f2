/*
 * Tests of the scene pages reached from the home tab and from links. They step from screen to
 * screen with open, which builds whatever activity the previous one recorded, and find views by
 * text or by walking the view tree. The first test selects a category tab, opens a label's goods
 * page, and waits for the backend to record the tracking event for that click. The second
 * dispatches a scene link and checks OtherSightActivity's goods, brand, flow and banner. It then
 * reaches the more-brands page through the presenter stored in the page's brandHeadAdapter field.
 */
package com.dallera.lzh.ui3.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dallera.backend.Backend;
import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.bean.Link;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.cache.IndexTabCache;
import com.dallera.lzh.presenter.SightPresenter;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.ui2.activity.OtherSightActivity;
import com.dallera.lzh.ui2.activity.SightLabelGoodsActivity;
import com.dallera.lzh.ui2.activity.SightMoreBrandActivity;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Scene pages: a category tab of the home tab, the scene link's full page, its labels and brands. */
@RunWith(RobolectricTestRunner.class)
public class ScenePagesTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    /**
     * Builds and sets up the activity named by the next intent recorded on from, passing that
     * intent along. The caller's variable type fixes T, so an unexpected activity fails with a
     * ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    @Test
    // The sections above the goods now take their height: a tall screen shows the whole page.
    @Config(qualifiers = "h2000dp")
    public void categoryTabShowsItsGoodsAndBrandsAndALabelListsItsGoods() throws Exception {
        IndexTabCache.INSTANCE.fetchFromServer();
        // Waits until the cache holds a model before MainActivity is built, instead of sleeping a
        // fixed time.
        ScreenTests.until(() -> IndexTabCache.INSTANCE.getCachedModel() != null, "index data");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexTabsFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IndexTabsFragment) home = (IndexTabsFragment) f;
        ScreenTests.until(() -> true, "settle");
        home.getTabLayout().getTabAt(1).select(); // "Tea": category typeId 1, goods 101 and 102

        ScreenTests.await(main.getWindow().getDecorView(), "Spring green tea, 250 g tin");
        ScreenTests.await(main.getWindow().getDecorView(), "Mountain Tea House");
        ScreenTests.await(main.getWindow().getDecorView(), "Black tea");
        // The flows that show its goods, with their type.
        ScreenTests.await(main.getWindow().getDecorView(), "#Stories");
        ((android.view.View) ScreenTests.await(main.getWindow().getDecorView(), "Green tea").getParent()).performClick();

        SightLabelGoodsActivity label = open(main);
        ScreenTests.await(label.getWindow().getDecorView(), "Spring green tea, 250 g tin");
        // Goods 102 belongs to the category but not to this label, so its title must not show on
        // the label page.
        assertFalse(ScreenTests.shows(label.getWindow().getDecorView(), Backend.store().goods(102).commodityTitle));
        // The label click is tracked as a flow of the scene page, with the label's id.
        ScreenTests.until(() -> {
            for (Map<String, String> t : Backend.store().tracked) {
                if ("1.x4019.p2001.0".equals(t.get("sFrom")) && "x4024".equals(t.get("view")) && "11".equals(t.get("itemId"))) return true;
            }
            return false;
        }, "label click tracked");
    }

    /** The first image with a click listener inside a banner pager under view. */
    private static android.view.View clickable(android.view.View view, boolean inPager) {
        // Once a LoopViewPager is passed on the way down, inPager stays true for all its
        // descendants, so only images inside a pager count.
        inPager |= view instanceof com.dallera.lzh.ui.custom.LoopViewPager;
        if (inPager && view instanceof android.widget.ImageView && view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = clickable(((android.view.ViewGroup) view).getChildAt(i), inPager);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void sceneLinkOpensTheScenePageWhoseBrandsOpenInTheMoreBrandsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        // The scene link carries its category in extra: typeId "2" and typeName "Grains", the name
        // the page then shows.
        link.setLinkId("drank");
        link.extra = new Link.Extra();
        link.extra.typeId = "2";
        link.extra.typeName = "Grains";
        // dispatchLink must report the link as handled.
        assertTrue(LinkRouter.dispatchLink(main, link));

        OtherSightActivity scene = open(main);
        ScreenTests.await(scene.getWindow().getDecorView(), "Grains");
        // Category 2 has two goods, and the first listed must be goods 201.
        ScreenTests.until(() -> scene.getRecyclerView().adapter.data.size() == 2, "the category's goods");
        assertEquals(Backend.store().goods(201).commodityTitle, ((CommonCommodity) scene.getRecyclerView().adapter.data.get(0)).commodityTitle);
        ScreenTests.await(scene.getWindow().getDecorView(), "River Rice Mill");
        // Its flow shows its type and its day; its banner opens the banner's goods.
        ScreenTests.await(scene.getWindow().getDecorView(), "#Videos");
        // The flow's day is the second catalogue flow's upTime formatted as yy-MM-dd in the
        // default time zone.
        ScreenTests.await(scene.getWindow().getDecorView(), new java.text.SimpleDateFormat("yy-MM-dd").format(new java.util.Date(Backend.store().catalogue.flows.get(1).get("upTime").getAsLong())));
        android.view.View[] banner = new android.view.View[1];
        // The banner gets its click listener only after its data loads, so the search is polled
        // until a clickable image exists.
        ScreenTests.until(() -> (banner[0] = clickable(scene.findViewById(android.R.id.content), false)) != null, "no banner");
        ScreenTests.click(banner[0]);
        Intent goods = shadowOf(scene).getNextStartedActivity();
        assertEquals(com.dallera.lzh.ui2.activity.GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(201L, goods.getLongExtra("id", 0));

        // The "more brands" entry (a brand without a name) hands the page's brands on.
        java.lang.reflect.Field presenter = OtherSightActivity.class.getDeclaredField("brandHeadAdapter");
        // The field is private, so reflection is needed to read it. Its value is used as the
        // page's SightPresenter.
        presenter.setAccessible(true);
        ((SightPresenter) presenter.get(scene)).onBrandClicked(new IndexFragmentTopModel.RrecommendBrands());
        SightMoreBrandActivity more = open(scene);
        ScreenTests.await(more.getWindow().getDecorView(), "River Rice Mill");
        // The page's brands are handed on as-is: one brand, River Rice Mill.
        assertEquals(1, more.getRecyclerView().adapter.data.size());
    }
}
