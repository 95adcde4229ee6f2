package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.presenter.FlowPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home's topic entry lists the topics by date; a topic opens its detail with its comments. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aTopicOpensFromTheListWithItsComments() throws Exception {
        long id = ContentEndpoints.addTopic("家乡的味道", "说说你家乡的一道菜");
        ContentEndpoints.addTopicComment(id, "阿梅", "外婆的腌笃鲜");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new FlowPresenter(home).openTopicList();

        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        ((ViewGroup) ScreenTests.await(list.getWindow().getDecorView(), today).getParent()).getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(id, open.getLongExtra("topicId", 0));

        TopicDetailsActivity detail = Robolectric.buildActivity(TopicDetailsActivity.class, open).setup().get();
        ScreenTests.await(detail.getWindow().getDecorView(), "说说你家乡的一道菜");
        ScreenTests.until(() -> detail.listAdapter.data.size() == 1 && "外婆的腌笃鲜".equals(detail.listAdapter.data.get(0).comment), "no comment");
    }
}
