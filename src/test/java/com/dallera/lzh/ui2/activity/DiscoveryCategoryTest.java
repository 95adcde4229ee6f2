package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.lzh.bean.DiscoveryGoods;
import com.dallera.lzh.util.LinkRouter;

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

    @Test
    public void aCategoryLinkListsItsGoods() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(9);
        link.setLinkId("2");
        link.linkName = "Grains";
        LinkRouter.dispatchLink(host, link);
        DiscoveryCategoryActivity page = Robolectric.buildActivity(DiscoveryCategoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && page.iRecyclerView.adapter.data.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> ids = new ArrayList<>();
        for (Object goods : page.iRecyclerView.adapter.data) ids.add(((DiscoveryGoods) goods).commodityId);
        assertEquals(Arrays.asList("201", "202"), ids);
        assertEquals("Grains", page.binding.title.getText().toString());
    }
}
