/*
 * One test opens the discovery page by dispatching a type-12 link with id "discover" and waits for
 * its cities and its five recommended goods. It then taps a category icon, the search text and
 * "全部", checking the activity and extras each tap records. It builds the category menu from the
 * last recorded intent and filters it through the left menu. Finally it presses back on the
 * discovery page.
 */
package com.dallera.lzh.ui2.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.lzh.ui2.activity.DiscoveryCategoryActivity;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.ui.activity.DiscoveryCategoryMore;
import com.dallera.lzh.ui.activity.DiscoverySearchActivity;
import com.dallera.lzh.ui.reuse.ReusingActivity;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Discovery: the special link "discover" opens the discovery page; its search text opens the goods search, its "全部" the category menu. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void discoverLinkShowsCitiesAndGoodsAndItsMenuPicksACategory() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("discover");
        LinkRouter.dispatchLink(host, link);
        // The cast is needed to reach the support fragment manager used to look up
        // DiscoveryFragment.
        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(ReusingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        ScreenTests.await(root, "Hill City");
        DiscoveryFragment discovery = (DiscoveryFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The adapter fills after the cities show, so the count of five recommended goods is
        // polled.
        ScreenTests.until(() -> discovery.adapter.data.size() == 5, "recommended goods not listed");
        // A category icon opens its category page.
        ScreenTests.tap(root, "Grains");
        // Each tap only records an intent. getNextStartedActivity removes the intent it returns,
        // so each read gets the intent of the tap just made.
        Intent category = shadowOf(page).getNextStartedActivity();
        assertEquals(DiscoveryCategoryActivity.class.getName(), category.getComponent().getClassName());
        // The category travels as a serialized NewDiscoverySort under "key". For Grains its linkId
        // is "2".
        assertEquals("2", ((NewDiscoverySort) category.getSerializableExtra("key")).linkId);
        ScreenTests.tap(root, "发现中国好东西");
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(DiscoverySearchActivity.class.getName(), search.getComponent().getClassName());
        // The search opens for goods, which the "type" extra marks as "商品".
        assertEquals("商品", search.getStringExtra("type"));
        ScreenTests.tap(root, "全部");

        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(DiscoveryCategoryMore.class.getName(), more.getComponent().getClassName());
        // Built from the recorded intent, so the menu sees the extras the discovery page passed.
        Activity menu = Robolectric.buildActivity(DiscoveryCategoryMore.class, more).setup().get();
        View content = menu.findViewById(R.id.recyclerView);
        ScreenTests.await(content, "Tea");
        ScreenTests.tap(menu.findViewById(R.id.leftMenu), "Grains");
        // Filtering by Grains in the left menu is not immediate, so the test polls until Tea
        // disappears and then checks that Grains still shows.
        ScreenTests.until(() -> !ScreenTests.shows(content, "Tea"), "still all categories");
        assertTrue(ScreenTests.shows(content, "Grains"));

        // Back closes the discovery page.
        page.onBackPressed();
        // Back is not handled inside the page: the activity itself finishes.
        assertTrue(page.isFinishing());
    }
}
