package com.dallera.lzh.ui3.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.cache.IndexTabCache;
import com.dallera.lzh.model.IndexTabSuggestGoods;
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

/** MainActivity's home tab: the category tabs of the index data and the guess-you-like goods. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void homeTabShowsTheIndexCategoriesOverTheGuessYouLikeGoods() throws Exception {
        IndexTabCache.INSTANCE.fetchFromServer(); // as the start page does
        settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        IndexTabsFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IndexTabsFragment) home = (IndexTabsFragment) f;
        TabLayout tabs = home.getTabLayout();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        List<String> expected = new ArrayList<>();
        expected.add("首页");
        for (JsonObject icon : Backend.store().catalogue.icons) expected.add(icon.getAsJsonObject("extra").get("typeName").getAsString());
        assertEquals(expected, titles);

        SuggestGoodsFragment goods = (SuggestGoodsFragment) home.getChildFragmentManager().getFragments().get(0);
        HeaderFooterAdapter<?> shown = goods.getRecyclerView().getAdapter();
        List<Store.Goods> newest = new ArrayList<>(Backend.store().catalogue.goods);
        newest.sort(Comparator.comparingLong((Store.Goods g) -> -g.upTime));
        assertEquals(newest.size(), shown.getDataSize());
        assertEquals(newest.get(0).commodityName, ((IndexTabSuggestGoods) shown.getItem(0)).getCommodityName());
    }
}
