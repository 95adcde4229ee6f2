/*
 * Tests the category and city goods pages against the backend's catalogue, whose icons map a
 * category linkId to a JSON array of commodity ids. Each test appends one goods id to a category,
 * runs its checks, and removes the id in a finally block, so the shared catalogue is restored even
 * when an assertion fails. The city test walks from the city list to a city's goods tab page, then
 * to its full brand list, then through its category tabs.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.binding.BrandItemBinding2;
import com.dallera.lzh.model.DiscoveryCategoryModel;
import com.dallera.lzh.bean.DiscoveryGoods;
import com.dallera.lzh.ui2.fragment.DiscoveryCategoryFragment;
import com.dallera.lzh.util.LinkRouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Category goods list: a category link (type 9) opens the page that lists that category's goods. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryCategoryTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    /**
     * Scans the icons for the one whose linkId equals the category and returns its live
     * commodityIds array, so additions change the shared store. It returns null when no icon
     * matches.
     */
    private static JsonArray goodsOf(String category) {
        for (JsonObject icon : Backend.store().catalogue.icons) if (category.equals(icon.get("linkId").getAsString())) return icon.getAsJsonArray("commodityIds");
        return null;
    }

    @Test
    public void aCategoryLinkListsItsGoods() throws Exception {
        // A category lists its goods of every brand: here also the bakery's 301.
        goodsOf("2").add(301);
        try {
            listsTheCategorysGoods();
        } finally {
            // Removes by position the 301 appended after the category's own 201 and 202.
            goodsOf("2").remove(2);
        }
    }

    private void listsTheCategorysGoods() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(9);
        link.setLinkId("2");
        link.linkName = "Grains";
        LinkRouter.dispatchLink(host, link);
        DiscoveryCategoryActivity page = Robolectric.buildActivity(DiscoveryCategoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Goods load asynchronously, so the adapter is polled until it holds something before its
        // order is read.
        ScreenTests.until(() -> !page.iRecyclerView.adapter.data.isEmpty(), "no goods listed");
        List<String> ids = new ArrayList<>();
        for (Object goods : page.iRecyclerView.adapter.data) ids.add(((DiscoveryGoods) goods).commodityId);
        assertEquals(Arrays.asList("201", "202", "301"), ids);
        assertEquals("Grains", page.binding.title.getText().toString());
    }

    /** City impressions (/assets/templates/city-taste-list.html) list the hot cities; a city opens its goods tab page (type 10), whose more-brands cell lists its brands and whose category tabs filter its goods. */
    @Test
    public void theCityListOpensACitysGoodsTabPage() throws Exception {
        // The noodles (202) are in the bakery category too.
        goodsOf("3").add(202);
        try {
            opensACitysGoodsTabPage();
        } finally {
            // Position 1 is the 202 appended after category 3's single existing id.
            goodsOf("3").remove(1);
        }
    }

    private void opensACitysGoodsTabPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(LinkRouter.routeUrl(NetConfig.H5Host() + "/assets/templates/city-taste-list.html", host));
        CityImpressionAllActivity cities = Robolectric.buildActivity(CityImpressionAllActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ScreenTests.until(() -> cities.iRecyclerView.adapter.data.size() == 2, "no cities");
        // Only rows that carry a data binding count as city cells. The last such row is kept, and
        // its first child receives the click.
        ViewGroup list = cities.iRecyclerView.recyclerView, port = null;
        for (int i = 0; i < list.getChildCount(); i++) if (DataBindingUtil.getBinding(list.getChildAt(i)) != null) port = (ViewGroup) list.getChildAt(i);
        port.getChildAt(0).performClick();
        Intent next = shadowOf(cities).getNextStartedActivity();
        // The city cell passes a NewDiscoverySort under "key", with link type 10 and the city id
        // as its linkId.
        NewDiscoverySort key = (NewDiscoverySort) next.getSerializableExtra("key");
        assertEquals(10, key.linkType);
        assertEquals("1201", key.linkId);
        GoodsTabActivity tab = Robolectric.buildActivity(GoodsTabActivity.class, next).setup().get();
        ScreenTests.await(tab.getWindow().getDecorView(), "Stone-milled rice");
        // Goods outside the city, like the tea tin, must not be listed.
        assertFalse(ScreenTests.shows(tab.getWindow().getDecorView(), "Spring green tea, 250 g tin"));

        // Past ten brands the page's last brand cell is the nameless "more" one; it lists them all.
        ScreenTests.await(tab.getWindow().getDecorView(), "River Rice Mill");
        BrandItemBinding2 cell = brandCell(tab.getWindow().getDecorView());
        // Binding an empty BrandsEntity turns the cell into the nameless one;
        // executePendingBindings applies it at once, so the click below acts on it.
        cell.setBrand(new DiscoveryCategoryModel.BrandsEntity());
        cell.executePendingBindings();
        cell.getRoot().performClick();
        Intent more = shadowOf(tab).getNextStartedActivity();
        Activity brands = Robolectric.buildActivity(DiscoveryCategoryModelBrandsList.class, more).setup().get();
        ScreenTests.await(brands.getWindow().getDecorView(), "River Rice Mill");

        // The page's goods by category: all of them, then the categories that hold some.
        ScreenTests.until(() -> tab.getTabLayout().getTabCount() == 3, "no category tabs");
        // Besides 推荐 for all goods there is one tab per category holding the city's goods; adding
        // 202 to category 3 brings in Bakery next to Grains.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(String.valueOf(tab.getTabLayout().getTabAt(i).getText()));
        assertEquals(Arrays.asList("推荐", "Grains", "Bakery"), titles);
        tab.getTabLayout().getTabAt(2).select();
        // Fragments of tabs not yet shown may have no view, so only a DiscoveryCategoryFragment
        // with a view is read; the Bakery one must list 202 alone.
        ScreenTests.until(() -> {
            for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof DiscoveryCategoryFragment) || f.getView() == null) continue;
                List<?> data = ((DiscoveryCategoryFragment) f).getRecyclerView().adapter.data;
                if (data.size() == 1 && "202".equals(((DiscoveryGoods) data.get(0)).commodityId)) return true;
            }
            return false;
        }, "the bakery tab does not list the noodles alone");
    }

    /**
     * Depth-first search that checks each view's own binding before its children. It returns the
     * first BrandItemBinding2 found, or null if none is found.
     */
    private static BrandItemBinding2 brandCell(android.view.View view) {
        if (DataBindingUtil.getBinding(view) instanceof BrandItemBinding2) return (BrandItemBinding2) DataBindingUtil.getBinding(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BrandItemBinding2 found = brandCell(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
