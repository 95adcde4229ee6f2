package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.lzh.util.LinkRouter;

import com.dallera.lzh.ScreenTests;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A flow-type link lists that type's flows from the backend, and no other type's. */
@RunWith(RobolectricTestRunner.class)
public class FlowListTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aFlowTypeLinkListsTheFlowsOfThatType() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("flow");
        link.extra = new Link.Extra();
        link.extra.typeId = "1";
        link.extra.typeName = "Stories";
        LinkRouter.dispatchLink(home, link);
        Intent open = shadowOf(home).getNextStartedActivity();

        FlowListActivity list = Robolectric.buildActivity(FlowListActivity.class, open).setup().get();
        assertTrue(ScreenTests.waitFor(list, "How spring tea is picked"));
        assertFalse(ScreenTests.shows(list.getWindow().getDecorView(), "Milling rice by stone"));
    }
}
