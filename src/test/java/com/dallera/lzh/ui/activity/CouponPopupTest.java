/*
 * Signs a user in, opens BrandMoreGoods for brand "1", and waits for the shop coupon count text.
 * It then opens the coupon popup from that row and receives the coupon. Success is checked in two
 * places: the "领取成功" toast, and the popup's button text turning to "已领取".
 */
package com.dallera.lzh.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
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

/** A brand's goods page counts the brand's coupons; its popup receives one, which then shows as received. */
@RunWith(RobolectricTestRunner.class)
public class CouponPopupTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void theBrandsCouponIsReceivedFromThePopup() throws Exception {
        ScreenTests.signIn("13800000050");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BrandMoreGoods.class).putExtra("brandId", "1");
        BrandMoreGoods goods = Robolectric.buildActivity(BrandMoreGoods.class, open).setup().get();
        View count = ScreenTests.await(goods.getWindow().getDecorView(), "店铺优惠券 (1张)");

        ((ViewGroup) count.getParent()).getChildAt(4).performClick();
        // The popup is read as the latest PopupWindow on the application's shadow. The wait is
        // needed because it may appear only after the main looper runs.
        ScreenTests.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, "no popup");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ScreenTests.await(popup, "立即领取").performClick();
        ScreenTests.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), "not received");
        ScreenTests.await(popup, "已领取");
    }
}
