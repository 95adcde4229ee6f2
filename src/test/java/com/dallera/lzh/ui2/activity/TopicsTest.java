/*
 * Checks the topic screens against the in-process backend: the list opened through FlowPresenter,
 * the detail page with its comments, and the comment input whose text reaches the topic trimmed of
 * its outer line breaks. Topics and comments are seeded through ContentEndpoints, and each test is
 * followed by a logout.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.presenter.FlowPresenter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's topic entry lists the topics by date; a topic opens its detail with its comments; a comment sent, trimmed of its outer line breaks, joins the topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void aTopicOpensFromTheListWithItsComments() throws Exception {
        // Added without signing in, and listing it needs no session.
        long id = ContentEndpoints.addTopic("家乡的味道", "说说你家乡的一道菜");
        ContentEndpoints.addTopicComment(id, "阿梅", "外婆的腌笃鲜");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the list as the home's topic entry does, which only records the start intent.
        new FlowPresenter(home).openTopicList();

        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Topics are listed under their date in yyyy.MM.dd form, so the new topic's row is found
        // by today's date.
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        ((ViewGroup) ScreenTests.await(list.getWindow().getDecorView(), today).getParent()).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(id, open.getLongExtra("topicId", 0));

        TopicDetailsActivity detail = Robolectric.buildActivity(TopicDetailsActivity.class, open).setup().get();
        ScreenTests.await(detail.getWindow().getDecorView(), "说说你家乡的一道菜");
        // The seeded comment must be the only one listed.
        ScreenTests.until(() -> detail.listAdapter.data.size() == 1 && "外婆的腌笃鲜".equals(detail.listAdapter.data.get(0).comment), "no comment");
    }

    @Test
    public void aSignedInUsersTopicCommentReachesTheTopic() throws Exception {
        ScreenTests.signIn("13800000060");
        long id = ContentEndpoints.addTopic("过年吃什么", "年夜饭上必不可少的一道菜");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TopicDetailsCommentActivity.class).putExtra("topicId", id);
        TopicDetailsCommentActivity input = Robolectric.buildActivity(TopicDetailsCommentActivity.class, open).setup().get();
        // The comment has a line break on each side.
        input.binding.commentInput.setText("\n饺子\n");
        input.binding.sendButton.performClick();
        // Sending finishes the input screen once the comment has been posted.
        ScreenTests.until(input::isFinishing, "not sent");
        // The screen hands back the text exactly as typed, breaks included.
        assertEquals("\n饺子\n", shadowOf(input).getResultIntent().getStringExtra("content"));

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class).putExtra("topicId", id);
        TopicDetailsActivity topic = Robolectric.buildActivity(TopicDetailsActivity.class, detail).setup().get();
        // The stored comment has both outer breaks removed.
        ScreenTests.until(() -> topic.listAdapter.data.size() == 1 && "饺子".equals(topic.listAdapter.data.get(0).comment), "no comment");
    }
}
