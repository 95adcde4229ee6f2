/*
 * Opens the calendar through its link from a bare host. It checks that the pager fills from the
 * backend's calendar and that the current day shares its own picture.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The calendar link opens the daily calendar, one page per day of the catalogue's calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theCalendarLinkPagesThroughTheDays() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("calendar");
        LinkRouter.dispatchLink(home, link);

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The days load asynchronously, so the pager's count is polled until it reaches the two
        // days served.
        ScreenTests.until(() -> calendar.pagerAdapter.getCount() == 2, "no days");
        assertEquals("Start of spring", calendar.getCurrentBean().calendarTitle);
        // Sharing a day uses the day's calendar picture, so shareImg must equal calendarImg.
        assertEquals(calendar.getCurrentBean().calendarImg, calendar.getCurrentBean().shareImg);
    }
}
