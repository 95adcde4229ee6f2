package com.dallera.lzh.ui2.activity;

import static com.dallera.lzh.ScreenTests.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dallera.backend.Backend;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.GoodsApi;
import com.dallera.lzh.api.ShopService;
import com.talrelin.fastandroiddev3.net.ApiManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Buy now: the confirm page checks the order (address, goods, coupons, total); submitting places it and opens its payment, or asks for an address. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailConfirmTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void theCheckedOrderIsPlacedAndOpensItsPayment() throws Exception {
        ScreenTests.signIn("13800002229");
        ApiManager.create(ShopService.class).addAddress("Li Lei", "13800002229", "1 Tea Road", 1, 1, 1, 1, 1).execute();
        GoodsDetailConfirm page = Robolectric.buildActivity(GoodsDetailConfirm.class,
                new Intent().putExtra("itemId", 1021L).putExtra("pItemId", 102L).putExtra("number", 2)).setup().get();
        View root = page.getWindow().getDecorView();
        await(root, "Li Lei");
        await(root, "Black tea bricks");
        ScreenTests.tap(page.getWindow().getDecorView(), "提交订单");
        ScreenTests.until(() -> ShadowDialog.getLatestDialog() != null, "no payment");
        await(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "198");
    }

    @Test
    public void theGreatestCouponsApplyTheirPopupsListTheUsersCouponsAndTheOrderCostsLess() throws Exception {
        ScreenTests.signIn("13800002231");
        ApiManager.create(ShopService.class).addAddress("Han Mei", "13800002231", "2 Tea Road", 1, 1, 1, 1, 1).execute();
        for (long id = 1; id <= 2; id++) ApiManager.create(GoodsApi.class).receiveCoupon(id).execute();
        GoodsDetailConfirm page = Robolectric.buildActivity(GoodsDetailConfirm.class,
                new Intent().putExtra("itemId", 1021L).putExtra("pItemId", 102L).putExtra("number", 2)).setup().get();
        await(page.getWindow().getDecorView(), "Black tea bricks");
        // The coupon rows are in the list's footer, below the fold.
        android.support.v7.widget.RecyclerView list = page.getRecyclerView().recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(page.getWindow().getDecorView(), "Tea house 20 off");
        ScreenTests.tap(page.getWindow().getDecorView(), "店铺优惠券");
        await(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView(), "Tea house 20 off");
        ScreenTests.tap(page.getWindow().getDecorView(), "平台优惠券");
        await(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView(), "New user 10 off");
        ScreenTests.tap(page.getWindow().getDecorView(), "提交订单");
        ScreenTests.until(() -> ShadowDialog.getLatestDialog() != null, "no payment");
        await(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "168");
    }

    @Test
    public void withoutAnAddressSubmittingAsksForOne() throws Exception {
        ScreenTests.signIn("13800002230");
        GoodsDetailConfirm page = Robolectric.buildActivity(GoodsDetailConfirm.class,
                new Intent().putExtra("itemId", 1021L).putExtra("pItemId", 102L)).setup().get();
        await(page.getWindow().getDecorView(), "Black tea bricks");
        ScreenTests.tap(page.getWindow().getDecorView(), "提交订单");
        await(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的，给地址");
    }
}
