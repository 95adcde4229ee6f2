/*
 * Opens the help screen against the backend and checks that its adapter ends up holding all of the
 * catalogue's questions, with the first one's `problemName` shown and pull-to-refresh turned off.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertFalse;

import com.dallera.lzh.ScreenTests;
import com.dallera.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help: the catalogue's questions are listed under the page's header. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theQuestionsAreListed() throws Exception {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Waits until the adapter's data count equals the catalogue's question count, so all of
        // them are loaded, not just some.
        ScreenTests.until(() -> activity.adapter.data.size() == Backend.store().catalogue.questions.size(), "questions not listed");
        ScreenTests.await(activity.getWindow().getDecorView(), Backend.store().catalogue.questions.get(0).get("problemName").getAsString());
        assertFalse(activity.iRecyclerView.refreshEnabled);
    }
}
