/*
 * A single test adds a crowdfunding with two comments to the backend and opens the crowdfunding
 * home. It does so by dispatching a type-12 link with id "crowdfunding" from a plain host activity
 * and building the activity it starts. It then checks the new entry's title, a comment and its
 * zero totals, and checks the price, supporters, money raised and completion of the entry at the
 * end of the list.
 */
package com.dallera.lzh.ui2.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.common.bean.Link;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.ui.reuse.ReusingActivity;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The special link "crowdfunding" opens the crowdfunding home, which lists the backend's crowdfundings with their comments in the carousel and their money raised. */
@RunWith(RobolectricTestRunner.class)
public class CrowdfundingListTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theCrowdfundingsAreListedWithTheirComments() throws Exception {
        // Price "59" and target "6000". No one has ordered it yet, so its row reads 0 supporters
        // and 0.00 raised.
        long id = ContentEndpoints.addCrowdfunding("竹编茶篮", "一起定制竹编茶篮", "59", "6000");
        ContentEndpoints.addComment("crowdfunding", id, "小林", "编得真细");
        ContentEndpoints.addComment("crowdfunding", id, "阿梅", "等了好久");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("crowdfunding");
        // Only records a start intent on the host. The next step builds that activity from it.
        LinkRouter.dispatchLink(host, link);

        Activity page = Robolectric.buildActivity(ReusingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The returned view is kept as a foothold for finding the RecyclerView that holds the
        // list.
        View added = ScreenTests.await(page.getWindow().getDecorView(), "竹编茶篮");
        ScreenTests.await(page.getWindow().getDecorView(), "等了好久");
        ScreenTests.await(page.getWindow().getDecorView(), "0人已定制 | 已下定0.00元");

        // The catalogue's first crowdfunding, the oldest, ends the list: its price, supporters, money raised and share of its target done.
        while (!(added.getParent() instanceof RecyclerView)) added = (View) added.getParent();
        RecyclerView list = (RecyclerView) added.getParent();
        // Scrolling to the last position lays that row out, so its texts can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View row = ScreenTests.await(list, "Hand-thrown teapot");
        while (row.getParent() != list) row = (View) row.getParent();
        ScreenTests.await(row, "￥199 起");
        ScreenTests.await(row, "64人已定制 | 已下定12800.00元");
        ScreenTests.await(row, "完成80%");
    }
}
