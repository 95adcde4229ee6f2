package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.common.bean.Link;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.util.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The calendar link opens the daily calendar, one page per day of the backend's calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theCalendarLinkPagesThroughTheDays() throws Exception {
        ContentEndpoints.addCalendarDay("立春", "2026-02-04");
        ContentEndpoints.addCalendarDay("雨水", "2026-02-19");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("calendar");
        LinkRouter.dispatchLink(home, link);

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ScreenTests.until(() -> calendar.pagerAdapter.getCount() == 2, "no days");
        assertEquals("立春", calendar.getCurrentBean().calendarTitle);
        assertEquals(calendar.getCurrentBean().calendarImg, calendar.getCurrentBean().shareImg);
    }
}
