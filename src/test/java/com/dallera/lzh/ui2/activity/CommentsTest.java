package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;

import com.dallera.lzh.ScreenTests;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A flow's comment list shows the backend's comments on that flow, newest first, with their count. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theFlowsCommentsShowWithTheirCount() throws Exception {
        ContentEndpoints.addComment("flow", 1, "小林", "茶很香");
        ContentEndpoints.addComment("flow", 1, "阿梅", "想去茶山");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("type", 101).putExtra("id", 1L);

        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, open).setup().get();
        assertTrue(ScreenTests.waitFor(list, "想去茶山"));
        assertTrue(ScreenTests.shows(list.getWindow().getDecorView(), "最新评论"));
        assertTrue(ScreenTests.shows(list.getWindow().getDecorView(), "2"));
    }
}
