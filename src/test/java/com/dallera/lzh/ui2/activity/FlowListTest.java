/*
 * Covers the flow screens, each reached through a link, a presenter call or an intent, all backed
 * by the in-process backend's flows. The flow-type link (type 12, id "flow") carries the type in
 * its extra; link type 101 opens a flow's pictures and type 100 its article page. The
 * like-and-comment test reads flow 3's counts through FlowApi before acting, so its expectations
 * hold whatever earlier tests did to that flow.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.common.api.FlowApi;
import com.dallera.common.bean.Link;
import com.dallera.common.model.FlowModel;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.util.LinkRouter;
import com.talrelin.fastandroiddev3.net.ApiManager;

import com.dallera.lzh.ScreenTests;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Flows: a flow-type link lists that type's flows and no other's; all flows; a flow's pictures; a flow article's comments, likes and views; the video list. */
@RunWith(RobolectricTestRunner.class)
public class FlowListTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aFlowTypeLinkListsTheFlowsOfThatType() throws Exception {
        // Flow type 1 holds the tea story but not the rice-milling one, which belongs to another
        // type.
        FlowListActivity list = openStories(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(ScreenTests.waitFor(list, "How spring tea is picked"));
        assertFalse(ScreenTests.shows(list.getWindow().getDecorView(), "Milling rice by stone"));
    }

    @Test
    public void allFlowsOpensOnTheRecommendedTabNewestFirst() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // onAllFlowClick starts AllFlowActivity through the given activity, and the test reads
        // that intent back from the activity's shadow.
        new FlowPresenter(home).onAllFlowClick();

        AllFlowActivity all = Robolectric.buildActivity(AllFlowActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ScreenTests.await(all.getWindow().getDecorView(), "Videos");
        ScreenTests.await(all.getWindow().getDecorView(), "Baking for the moon festival");
    }

    @Test
    public void aPictureFlowLinkPagesThroughItsImages() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(101);
        link.setLinkId("2");
        LinkRouter.dispatchLink(home, link);

        FlowPictureActivity pictures = Robolectric.buildActivity(FlowPictureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ScreenTests.await(pictures.getWindow().getDecorView(), "The stone turns slowly.");
        // 1/2 marks the first of the flow's two images.
        assertTrue(ScreenTests.shows(pictures.getWindow().getDecorView(), "1/2"));
    }

    @Test
    public void theVideoListShowsTheFlowsOfItsType() throws Exception {
        // The type extra is a String here, unlike the int type the comment list reads.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("type", "2");
        PlayVideoActivity videos = Robolectric.buildActivity(PlayVideoActivity.class, open).setup().get();
        assertTrue(ScreenTests.waitFor(videos, "Milling rice by stone"));
        assertFalse(ScreenTests.shows(videos.getWindow().getDecorView(), "How spring tea is picked"));
    }

    @Test
    public void aFlowArticleLinkShowsItsCommentCountWhichOpensItsComments() throws Exception {
        // Three comments on flow 2 give the count 3 that the article's top text must show.
        for (String text : new String[]{"磨得真慢", "米很香", "想买"}) ContentEndpoints.addComment("flow", 2, "小林", text);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(100);
        link.setLinkId("2");
        LinkRouter.dispatchLink(home, link);

        WebViewForFlow article = Robolectric.buildActivity(WebViewForFlow.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ScreenTests.until(() -> "3".contentEquals(article.binding.toolbar.textTop.getText()), "no comment count");
        // The left toolbar image opens the comment list with this flow's id as a long and type
        // 101.
        ScreenTests.click(article.binding.toolbar.imageLeft);
        Intent comments = shadowOf(article).getNextStartedActivity();
        assertEquals(2L, comments.getLongExtra("id", 0));
        assertEquals(101, comments.getIntExtra("type", 0));
    }

    @Test
    public void aLikedAndCommentedArticleShowsBothCountsWhenReopenedAndItsRowCountsThem() throws Exception {
        ScreenTests.signIn("13900016101");
        FlowModel.FlowsEntity before = null;
        // Reads flow 3's counts through the same API the app uses, so the later expectations are
        // relative to whatever comments, likes and views already exist.
        for (FlowModel.FlowsEntity f : ApiManager.create(FlowApi.class).getFlowTypeList(1, "1").execute().body().flows) if (f.flowId == 3) before = f;
        int comment = before.comment, collect = before.collect, view = before.view;
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(100);
        link.setLinkId("3");
        LinkRouter.dispatchLink(home, link);
        WebViewForFlow article = Robolectric.buildActivity(WebViewForFlow.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ScreenTests.click(article.binding.toolbar.imageRight);
        // The like is confirmed by polling LinkRouter.isCollected with 6 and the flow id 3.
        ScreenTests.until(() -> LinkRouter.isCollected(6, 3), "not liked");
        ContentEndpoints.addComment("flow", 3, "小林", "月饼很香");

        LinkRouter.dispatchLink(home, link);
        WebViewForFlow again = Robolectric.buildActivity(WebViewForFlow.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The reopened page must show one more comment and one more like than were read before.
        String comments = String.valueOf(comment + 1);
        ScreenTests.until(() -> comments.contentEquals(again.binding.toolbar.textTop.getText())
                && String.valueOf(collect + 1).contentEquals(again.binding.toolbar.textMiddle.getText()), "no counts");

        FlowListActivity list = openStories(home);
        // The matched text view is then climbed to the row whose parent is the RecyclerView, so
        // the counts below are looked for in that row only.
        View row = ScreenTests.await(list.getWindow().getDecorView(), "Baking for the moon festival");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Opened twice since the counts were read.
        assertTrue(ScreenTests.shows(row, comments));
        // If 10 views were read at the start, for example, the row must show 12.
        assertTrue(ScreenTests.shows(row, String.valueOf(view + 2)));
    }

    /** Opens the list of flow type 1 through its flow-type link. */
    private static FlowListActivity openStories(Activity home) {
        // typeId picks which type's flows the list shows.
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("flow");
        link.extra = new Link.Extra();
        link.extra.typeId = "1";
        link.extra.typeName = "Stories";
        LinkRouter.dispatchLink(home, link);
        return Robolectric.buildActivity(FlowListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
