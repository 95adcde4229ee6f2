/*
 * Exercises CommentListActivity against comments seeded in the in-process backend. One test seeds
 * two comments on flow 1 and reads them back with their count and today's date. The other signs
 * in, opens a flow with no comments and sends one through the popup input. Each test signs out
 * afterwards, so each one starts signed out.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;

import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A flow's comment list shows the backend's comments on that flow with their count; a signed-in user adds one, an empty one is not sent; an empty list says so. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void theFlowsCommentsShowWithTheirCount() throws Exception {
        // Seeded before the activity is built, so its first load already holds them.
        ContentEndpoints.addComment("flow", 1, "小林", "茶很香");
        ContentEndpoints.addComment("flow", 1, "阿梅", "想去茶山");
        // Type 101 and a long id of 1 select the same flow the comments were added to; the id goes
        // in as a long extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("type", 101).putExtra("id", 1L);

        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, open).setup().get();
        assertTrue(ScreenTests.waitFor(list, "想去茶山"));
        assertTrue(ScreenTests.shows(list.getWindow().getDecorView(), "最新评论"));
        // The count 2 matches the two comments seeded here; any other test commenting on flow 1
        // would change it.
        assertTrue(ScreenTests.shows(list.getWindow().getDecorView(), "2"));
        // Each comment's time shows as a date and time.
        ScreenTests.await(list.getWindow().getDecorView(), new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
    }

    @Test
    public void aSignedInUserCommentsAndAnEmptyCommentIsNotSent() throws Exception {
        ScreenTests.signIn("13800000040");
        // Comments are kept by flow id; no other test comments on id 4, so its list starts empty.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("type", 101).putExtra("id", 4L);
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, open).setup().get();
        assertTrue(ScreenTests.waitFor(list, "还没有评论，快写下你的想法吧"));
        list.contentView.addCommentView.performClick();
        // The input opens in a popup window outside the activity's view tree, so it is taken from
        // the application's latest popup.
        View input = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ScreenTests.click(input.findViewById(R.id.comment_submit));
        assertEquals("评论内容不能为空!", ShadowToast.getTextOfLatestToast());

        ((EditText) input.findViewById(R.id.et_comment)).setText("烘得刚好");
        ScreenTests.click(input.findViewById(R.id.comment_submit));
        ScreenTests.until(() -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()), "not sent");
        // A freshly built activity reloads from the backend, which shows the comment was stored
        // and not only displayed.
        CommentListActivity again = Robolectric.buildActivity(CommentListActivity.class, open).setup().get();
        assertTrue(ScreenTests.waitFor(again, "烘得刚好"));
    }
}
