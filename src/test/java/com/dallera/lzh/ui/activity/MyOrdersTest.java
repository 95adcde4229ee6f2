package com.dallera.lzh.ui.activity;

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

/** My orders: the user's orders load from the backend into the list; cancelling one there reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theUsersOrderShowsAndCancelsFromTheList() throws Exception {
        Store.User user = ScreenTests.signIn("13800005001");
        long orderId = OrderEndpoints.place(user, 101, "1012", 2);
        View root = Robolectric.buildActivity(MyOrderActivity.class).setup().get().getWindow().getDecorView();
        ScreenTests.await(root, "Spring green tea");
        ScreenTests.await(root, "待支付");
        ScreenTests.await(root, "取消订单").performClick();
        ScreenTests.dialogClick(com.dallera.common.R.id.tv_delete);
        ScreenTests.until(() -> OrderEndpoints.state(user, orderId) == 1, "not cancelled");
    }
}
