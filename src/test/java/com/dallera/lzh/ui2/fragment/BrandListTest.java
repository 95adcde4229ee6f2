package com.dallera.lzh.ui2.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dallera.backend.Backend;
import com.dallera.common.bean.SortModel;
import com.dallera.common.bean.UserInfo;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.ui.activity.HandlerLinkActivity;
import com.dallera.lzh.ui.reuse.ReusingActivity;
import com.dallera.lzh.service.BrandDownService;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Brand list: the brands that BrandDownService downloads show in the brand page's carousel. */
@RunWith(RobolectricTestRunner.class)
public class BrandListTest {
    /**
     * Runs once before all tests of the class, so both tests share one backend and the brands it
     * serves.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theDownloadedBrandsAreListed() throws Exception {
        // create() runs the service's onCreate, which starts the download here. The brands arrive
        // later, so the next step polls the provider until all three are stored.
        ServiceController<BrandDownService> download = Robolectric.buildService(BrandDownService.class).create();
        ScreenTests.until(() -> ProviderDataAccess.queryBrandsByCity(-1).size() == 3, "brands not downloaded");
        // No screen is built until the service has stopped, so the page reads a provider that is
        // no longer being written.
        ScreenTests.awaitStopped(download);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // On a plain host activity this only records a start intent. The next step reads that
        // intent back and builds the ReusingActivity that hosts BrandListFragment.
        LinkRouter.startFragmentPage(host, BrandListFragment.class, null);
        Activity page = Robolectric.buildActivity(com.dallera.lzh.ui.reuse.ReusingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.list);
        // The adapter fills after setup, so its count is polled, not read once.
        ScreenTests.until(() -> list.getAdapter().getItemCount() == 3, "brands not listed");
    }

    /** A brand link with no id (laozh://, linkType 2) opens the brand list; its city chooser picks the city whose brands it then lists; its search opens the search for brands (字号). */
    @Test
    public void aBrandLinkWithNoIdOpensTheBrandListWhoseCityChooserSetsTheCity() throws Exception {
        // The same download precondition as the first test: the list and the chooser below assume
        // three stored brands.
        ServiceController<BrandDownService> download = Robolectric.buildService(BrandDownService.class).create();
        ScreenTests.until(() -> ProviderDataAccess.queryBrandsByCity(-1).size() == 3, "brands not downloaded");
        ScreenTests.awaitStopped(download);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("laozh://link?linkType=2"));
        // HandlerLinkActivity does not show the list itself. It starts another activity, and that
        // intent is taken from its shadow.
        Activity handler = Robolectric.buildActivity(HandlerLinkActivity.class, view).setup().get();
        ActivityController<ReusingActivity> shown = Robolectric.buildActivity(ReusingActivity.class,
                shadowOf(handler).getNextStartedActivity()).setup();
        FragmentActivity page = shown.get();
        // Idling the main looper runs pending fragment transactions, so the fragment is attached
        // at android.R.id.content before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BrandListFragment brands = (BrandListFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Tapping the city container only records the chooser's intent on the page, which the next
        // step builds.
        brands.binding.container.performClick();
        Activity chooser = Robolectric.buildActivity(ReusingActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The search lists the cities with brands whose name holds the text.
        ListView cities = chooser.findViewById(R.id.city_list);
        ScreenTests.until(() -> cities.getAdapter() != null, "cities not listed");
        ((EditText) chooser.findViewById(R.id.search_box1)).setText("Port");
        chooser.findViewById(R.id.search).performClick();
        // The list has header views, so its adapter is a HeaderViewListAdapter. The wrapped
        // adapter's count leaves the headers out and counts cities only.
        ScreenTests.until(() -> ((HeaderViewListAdapter) cities.getAdapter()).getWrappedAdapter().getCount() == 1, "the search does not list one city");
        // Data items come after the headers, so the first city sits at position
        // getHeaderViewsCount().
        assertEquals("Port City", ((SortModel) cities.getAdapter().getItem(cities.getHeaderViewsCount())).getName());
        ScreenTests.tap(chooser.getWindow().getDecorView(), "Port City");
        // Picking a city stores its id in UserSession and finishes the chooser.
        assertEquals(1201, UserSession.getCityId());
        assertTrue(chooser.isFinishing());
        // Pausing and resuming the brand page lets it pick up the new city. The list is then
        // expected to drop from three brands to the one in that city.
        shown.pause().resume();
        RecyclerView list = page.findViewById(R.id.list);
        ScreenTests.until(() -> list.getAdapter().getItemCount() == 1, "the city's brands not listed");
        brands.binding.footer.performClick();
        // The footer records a search intent whose type extra selects the brand search.
        assertEquals("字号", shadowOf(page).getNextStartedActivity().getStringExtra("type"));
        // Saving an empty UserInfo overwrites the session this test changed, so later tests do not
        // start with this city.
        UserSession.save(new UserInfo());
    }
}
