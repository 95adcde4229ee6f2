/*
 * Signs one user in and records two more users as invited by making that user their parent in the
 * account endpoints' state. It then opens the invite page through LinkRouter with link type 12.
 * ShareGiftActivity and DetailRulesActivity are each built from the intent the screen before it
 * started, because Robolectric only records those starts.
 */
package com.dallera.lzh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.common.bean.Link;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.util.LinkRouter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The invite link shows how many friends the user invited, the reward (50 each) and the reward tiers; the detail lists them. */
@RunWith(RobolectricTestRunner.class)
public class InviteRewardTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void theInviteLinkShowsTheInvitedFriendsAndTheirReward() throws Exception {
        Store.User me = ScreenTests.signIn("13800000030");
        for (String phone : new String[]{"13800000031", "13800000032"}) {
            // Each invited phone is signed in on the backend to get a userId, and parents maps
            // that id to the inviter's id.
            AccountEndpoints.state().parents.put(Backend.store().signIn(phone, Backend.store().sendCode(phone)).userId, me.userId);
        }
        // A bare Activity dispatches the link, and its shadow records the start of the invite
        // page.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(12);
        link.setLinkId("invite");
        LinkRouter.dispatchLink(home, link);

        ShareGiftActivity gifts = Robolectric.buildActivity(ShareGiftActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView friends = (TextView) gifts.findViewById(R.id.tv_get_friends);
        ScreenTests.until(() -> "2".contentEquals(friends.getText()), "no invite count");
        // Two invited friends at 50 each give the reward text "100".
        assertEquals("100", ((TextView) gifts.findViewById(R.id.tv_get_money)).getText().toString());
        // The reward tiers are listed, each with the invites still missing.
        ScreenTests.await(gifts.getWindow().getDecorView(), "邀请3人，额外送100元");
        // With two friends invited, the tier for three invites still lacks one, which this text
        // shows.
        ScreenTests.await(gifts.getWindow().getDecorView(), "还差1人");

        ScreenTests.click(gifts.findViewById(R.id.seeDetail));
        DetailRulesActivity detail = Robolectric.buildActivity(DetailRulesActivity.class, shadowOf(gifts).getNextStartedActivity()).setup().get();
        // The detail lists the second invitee, 13800000032, with the middle digits of the phone
        // masked.
        ScreenTests.await(detail.getWindow().getDecorView(), "138****0032");
    }
}
