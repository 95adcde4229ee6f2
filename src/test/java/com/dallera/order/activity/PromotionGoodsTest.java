package com.dallera.order.activity;

import static com.dallera.lzh.ScreenTests.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A cart promotion's add-on page lists its goods; adding one puts it in the cart and the page shows how far the money off is. */
@RunWith(RobolectricTestRunner.class)
public class PromotionGoodsTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void addOnGoodsGoIntoTheCartAndTheNoticeFollows() throws Exception {
        Store.User user = ScreenTests.signIn("13800002228");
        GoPromotionGoodsActivity page = Robolectric.buildActivity(GoPromotionGoodsActivity.class, new Intent().putExtra("promotionId", 1L)).setup().get();
        View root = page.getWindow().getDecorView();
        await(root, "再买120.00元，可减20元");
        // The row's add-to-cart icon is its fifth view.
        ((ViewGroup) await(root, "Pressed black tea brick").getParent()).getChildAt(4).performClick();
        await(root, "再买41.00元，可减20元");
        assertEquals(1, user.cart.get("102_1021").num);
    }
}
