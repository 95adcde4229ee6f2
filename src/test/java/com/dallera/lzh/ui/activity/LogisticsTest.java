package com.dallera.lzh.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dallera.backend.Backend;
import com.dallera.backend.OrderEndpoints;
import com.dallera.backend.Store;
import com.dallera.lzh.ScreenTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logistics: a shipped order's carrier, tracking code and trace, from the backend. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aShippedOrderShowsItsCarrierAndTrace() throws Exception {
        Store.User user = ScreenTests.signIn("13800005002");
        long orderId = OrderEndpoints.place(user, 101, "1011", 1);
        OrderEndpoints.advance(user, orderId, "Swift Express", "SE0001");
        Intent intent = new Intent().putExtra("id", "" + orderId);
        View root = Robolectric.buildActivity(WuliuDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        ScreenTests.await(root, "SE0001");
        ScreenTests.await(root, "Swift Express已揽件");
    }
}
