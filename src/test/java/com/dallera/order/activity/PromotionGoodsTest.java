/*
 * Drives the cart tab and the add-on page it opens, for a signed-in user whose cart holds one of
 * goods 101, sku 1011. The cart's promotion row shows the amount still missing, and tapping 去凑单
 * must start GoPromotionGoodsActivity. That page is then built from the captured intent, so the
 * flow goes on in the page itself. Adding goods 102 there must turn the promotion text to 已满 and
 * put one of sku 1021 in the store's cart. UserSession.logout after each test drops the signed-in
 * user.
 */
package com.dallera.order.activity;

import static com.dallera.lzh.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.order.api.ShopCartApi;
import com.talrelin.fastandroiddev3.net.ApiManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A cart promotion row (cart tab) opens its add-on page, which lists the promotion's goods; adding one puts it in the cart and the page shows how far the money off is. */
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
    public void cartPromotionRowOpensItsAddOnGoodsWhichGoIntoTheCart() throws Exception {
        Store.User user = ScreenTests.signIn("13800002228");
        ApiManager.create(ShopCartApi.class).addToCart("101", 1, "1011").execute();
        // A tabId of 2 opens MainActivity on the cart tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 2)).setup().get();
        View cart = main.getWindow().getDecorView();
        // The promotion text is awaited before the tap, so the row has loaded and is on screen.
        await(cart, "再买52.00元，可减20元");
        ScreenTests.tap(cart, "去凑单");
        // Robolectric only records the started intent. The page is therefore built from that
        // intent by hand below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoPromotionGoodsActivity.class.getName(), next.getComponent().getClassName());

        GoPromotionGoodsActivity page = Robolectric.buildActivity(GoPromotionGoodsActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        await(root, "再买52.00元，可减20元");
        // The row's add-to-cart icon is its fifth view.
        ((ViewGroup) await(root, "Pressed black tea brick").getParent()).getChildAt(4).performClick();
        await(root, "已满120元，可减20元");
        assertEquals(1, user.cart.get("102_1021").num);
    }
}
