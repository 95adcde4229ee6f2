/*
 * Each test signs a user in against the in-process backend, places an order through
 * OrderEndpoints, gets it shipped, then builds WuliuDetailActivity for that order and waits for
 * the tracking code and the first trace line. The first test ships the order directly with a named
 * carrier and code. The second pays through the Alipay sync call and leaves shipping to the
 * backend after the catalogue's shipMillis delay, so its carrier and code come from the catalogue.
 * It then reaches the logistics page through the order list's button.
 */
package com.dallera.lzh.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dallera.backend.Backend;
import com.dallera.backend.OrderEndpoints;
import com.dallera.backend.Store;
import com.dallera.common.api.OrderPayApi;
import com.dallera.lzh.ScreenTests;
import com.google.gson.JsonObject;
import com.talrelin.fastandroiddev3.net.ApiManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logistics: a shipped order's carrier, tracking code and trace, from the backend; a paid order is shipped the catalogue's delay later. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {
    /**
     * Runs once before both tests, so both share one backend and its catalogue; each test signs in
     * with its own phone number.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aShippedOrderShowsItsCarrierAndTrace() throws Exception {
        Store.User user = ScreenTests.signIn("13800005002");
        long orderId = OrderEndpoints.place(user, 101, "1011", 1);
        OrderEndpoints.advance(user, orderId, "Swift Express", "SE0001");
        // The page reads the order id as a String extra, hence the concatenation with "".
        Intent intent = new Intent().putExtra("id", "" + orderId);
        View root = Robolectric.buildActivity(WuliuDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        ScreenTests.await(root, "SE0001");
        ScreenTests.await(root, "Swift Express已揽件");
    }

    @Test
    public void aPaidOrderIsShippedTheCataloguesDelayLater() throws Exception {
        Store.User user = ScreenTests.signIn("13800005011");
        long orderId = OrderEndpoints.place(user, 101, "1011", 1);
        // A short delay for this payment only.
        JsonObject trade = Backend.store().catalogue.trade;
        String delay = trade.get("shipMillis").getAsString();
        trade.addProperty("shipMillis", "300");
        try {
            ApiManager.create(OrderPayApi.class).syncAliPay("" + orderId).execute();
        } finally {
            trade.addProperty("shipMillis", delay);
        }
        // Shipping happens later on the backend, so the test polls until the order's state reads
        // 40 before opening the list.
        ScreenTests.until(() -> OrderEndpoints.state(user, orderId) == 40, "not shipped");
        Activity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ScreenTests.click(ScreenTests.await(list.getWindow().getDecorView(), "查看物流"));
        // The logistics page is built from the exact intent the list's button started, so its
        // extras are the ones the app sends.
        View root = Robolectric.buildActivity(WuliuDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        // The expected carrier is picked by order id modulo the carrier count; with 3 carriers and
        // order 7 it is index 1, and its tracking code is that carrier's codePrefix followed by 7.
        JsonObject carrier = Backend.store().catalogue.carriers.get((int) (orderId % Backend.store().catalogue.carriers.size()));
        ScreenTests.await(root, carrier.get("codePrefix").getAsString() + orderId);
        ScreenTests.await(root, carrier.get("logisticsName").getAsString() + "已揽件");
    }
}
