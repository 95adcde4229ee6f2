/*
 * Exercises the coupon screen. Each test signs in, maps a redeem code to a catalogue coupon,
 * enters the code on the usable tab and follows the intent started by that coupon's use button.
 * redeem is the shared step: it types the code, submits it and returns the coupon's row once the
 * row is listed. The backend starts once for the class, and a logout follows every test.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.backend.CouponEndpoints;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.binding.BasePublishCommodityBinding;
import com.dallera.lzh.ui2.fragment.RedPacketFragment;
import com.dallera.lzh.util.LinkRouter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My coupons: a redeem code adds its coupon to the usable tab; "use" lists the goods it takes (its brand's only). */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @After
    public void signOut() {
        // Runs after each test so the next one signs in fresh.
        UserSession.logout();
    }

    @Test
    public void aRedeemedCodeShowsItsCouponWhichListsItsGoods() throws Exception {
        ScreenTests.signIn("13800000020");
        // Maps the code to coupon id 2, the id the use intent carries below.
        CouponEndpoints.addCode("TEA2026", 2);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Routing the coupon-list H5 address opens the native coupon screen rather than a web
        // page.
        LinkRouter.routeUrl(NetConfig.H5Host() + "/coupon/coupon-list.html", home);

        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(RedPacketActivity.class.getName(), list.getComponent().getClassName());
        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class, list).setup().get();
        // Child 10 of the coupon row is the one clicked to use it, so the index moves if the row
        // layout changes.
        redeem(packets, "TEA2026", "Tea house 20 off").getChildAt(10).performClick();
        Intent open = shadowOf(packets).getNextStartedActivity();
        assertEquals(2, open.getLongExtra("couponId", 0));
        FavorableGoodsActivity goods = Robolectric.buildActivity(FavorableGoodsActivity.class, open).setup().get();
        // Only goods the coupon takes are listed: the brand's tea shows and the other brand's rice
        // does not.
        ScreenTests.await(goods.getWindow().getDecorView(), "Spring green tea");
        // shows checks without waiting, so it runs only after await has let the list load.
        assertFalse(ScreenTests.shows(goods.getWindow().getDecorView(), "Stone-milled rice"));
    }

    /** A coupon for crowdfundings only (ruleType 2): "use" lists the crowdfundings it takes. */
    @Test
    public void aCrowdfundingCouponListsTheCrowdfundings() throws Exception {
        ScreenTests.signIn("13800000021");
        ContentEndpoints.addCrowdfunding("手作竹椅", "一起定制竹椅", "399", "20000");
        // Maps the code to catalogue coupon 4, the crowdfunding-only one.
        CouponEndpoints.addCode("MADE2026", 4);
        // Built without an intent, the screen still opens on its usable tab.
        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        redeem(packets, "MADE2026", "Custom-made 15 off").getChildAt(10).performClick();
        Intent open = shadowOf(packets).getNextStartedActivity();
        // A crowdfunding-only coupon opens the crowdfunding list instead of the goods list.
        assertEquals(FavorableDingZhiActivity.class.getName(), open.getComponent().getClassName());
        FavorableDingZhiActivity crowdfundings = Robolectric.buildActivity(FavorableDingZhiActivity.class, open).setup().get();
        // The crowdfunding added at the start of the test is listed.
        ScreenTests.await(crowdfundings.getWindow().getDecorView(), "手作竹椅");
    }

    /** A coupon with a page of its own (linkType 2): "use" opens that page on the backend's host. */
    @Test
    public void aCouponWithAPageOpensIt() throws Exception {
        ScreenTests.signIn("13800000022");
        CouponEndpoints.addCode("HARVEST2026", 5);
        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        redeem(packets, "HARVEST2026", "Harvest 8 off").getChildAt(10).performClick();
        Intent open = shadowOf(packets).getNextStartedActivity();
        assertEquals(WebViewUserFavorable.class.getName(), open.getComponent().getClassName());
        // The page address arrives with isApp=1 after the activity id.
        assertEquals(NetConfig.H5Host() + "/marketing?marketingActivityId=2&isApp=1", open.getStringExtra("url"));
    }

    /** The catalogue's code of an expired coupon is refused as receiving that coupon is. */
    @Test
    public void aCodeOfAnExpiredCouponIsRefused() throws Exception {
        ScreenTests.signIn("13800000023");
        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        // The usable tab is fragment 0, and in its shared publish layout the title text acts as
        // the submit button.
        BasePublishCommodityBinding page = (BasePublishCommodityBinding) ((RedPacketFragment) packets.getSupportFragmentManager().getFragments().get(0)).binding;
        // No addCode here, because BAKERY5 is a code the catalogue already holds.
        page.inputEdit.setText("BAKERY5");
        page.titleText.performClick();
        // The refusal shows only as a toast, so the test polls for that toast.
        ScreenTests.until(() -> "优惠券已过期".equals(ShadowToast.getTextOfLatestToast()), "not refused");
    }

    /** Redeems code on the usable tab; the row of the coupon named name once it is listed. */
    private static ViewGroup redeem(RedPacketActivity packets, String code, String name) throws InterruptedException {
        // Assumes the usable tab is the first fragment.
        BasePublishCommodityBinding page = (BasePublishCommodityBinding) ((RedPacketFragment) packets.getSupportFragmentManager().getFragments().get(0)).binding;
        page.inputEdit.setText(code);
        page.titleText.performClick();
        // Searches for the name inside the recycler only, then returns the row holding it, which
        // is the name view's parent.
        return (ViewGroup) ScreenTests.await(page.recyclerView, name).getParent();
    }
}
