/*
 * Fills FeedBackActivity's fields, taps the title bar's right-hand text, and reads the backend's
 * stored feedback to see what was sent.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.dallera.lzh.ScreenTests;
import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;
import com.dallera.lzh.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feedback, sent through the title bar's 提交: an empty suggestion is refused on the screen; a filled one reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theSuggestionReachesTheBackendAndOnlyWhenFilled() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // A contact is filled first, so the suggestion is the only field missing on the first
        // submit.
        activity.binding.etContact.setText("13900004444");
        TextView submit = activity.findViewById(R.id.title_bar_right_text);
        assertTrue(ScreenTests.shows(activity.binding.titleBar, "提交"));
        submit.performClick();
        // No stored entries means the empty suggestion never reached the backend.
        assertEquals(0, AccountEndpoints.state().feedback.size());

        activity.binding.etSuggestion.setText("希望多些品牌");
        submit.performClick();
        // The activity finishes after a successful send, so isFinishing is polled as the sign that
        // it went through.
        ScreenTests.until(activity::isFinishing, "feedback not sent");
        // The first stored entry holds the text under the key "suggestion".
        assertEquals("希望多些品牌", AccountEndpoints.state().feedback.get(0).get("suggestion"));
    }
}
