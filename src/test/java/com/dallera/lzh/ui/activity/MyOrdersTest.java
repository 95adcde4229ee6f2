/*
 * Each test signs in a user with its own phone number, creates orders on the in-process backend
 * through OrderEndpoints or the app's API services, and moves them through states. It then builds
 * the order list, the detail page or the main screen under Robolectric. Each test drives one
 * action (cancel, confirm receipt, after-sale, customer-service chat, me-tab rows) and checks
 * either the backend state, by polling OrderEndpoints.state, or the intent the screen started. One
 * test binds a hand-made group-order item into a row that already showed a real order, to check
 * the row's button text is reset when it is rebound.
 */
package com.dallera.lzh.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dallera.backend.Backend;
import com.dallera.backend.OrderEndpoints;
import com.dallera.backend.Store;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.binding.FragmentMeBinding;
import com.dallera.lzh.ui.order.OrderDetailFragment;
import com.dallera.lzh.ui.reuse.ReusingActivity;
import com.dallera.lzh.ui.reuse.ReusingHelper;
import com.dallera.lzh.ui2.activity.WebViewApplyAfterSale;
import com.dallera.lzh.ui2.activity.WebViewForRefund;
import com.dallera.lzh.ui2.fragment.MeFragment;
import com.dallera.order.activity.NewOrderDetailActivity;
import com.dallera.order.api.ShopCartApi;

import com.talrelin.fastandroiddev3.net.ApiManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My orders: the user's orders load from the backend into the list; cancel from the list, confirm receipt and apply for after-sale from the detail; the me tab opens them and the after-sale list. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /**
     * Started once for the whole class; every test relies on it for sign-in, orders and addresses.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theUsersOrderShowsAndCancelsFromTheList() throws Exception {
        Store.User user = ScreenTests.signIn("13800005001");
        // Quantity 2 of sku "1012"; the row is found by the goods title rather than by the order
        // id.
        long orderId = OrderEndpoints.place(user, 101, "1012", 2);
        View root = Robolectric.buildActivity(MyOrderActivity.class).setup().get().getWindow().getDecorView();
        ScreenTests.await(root, "Spring green tea");
        ScreenTests.click(ScreenTests.await(root, "取消订单"));
        // The cancel confirmation is a dialog; its tv_delete button is the one that sends the
        // request.
        ScreenTests.dialogClick(com.dallera.common.R.id.tv_delete);
        // The test treats state 1 as cancelled and polls because the request completes
        // asynchronously.
        ScreenTests.until(() -> OrderEndpoints.state(user, orderId) == 1, "not cancelled");
    }

    @Test
    // The order page's header rows take their height: a tall screen shows the whole page.
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void aShippedOrderOpensItsDetailAndConfirmsReceipt() throws Exception {
        Store.User user = ScreenTests.signIn("13800005004");
        // The address is added before the order is placed, since the detail page is then expected
        // to show this street.
        ApiManager.create(ShopService.class).addAddress("Li Lei", "13800005004", "No. 1 Tea Road", 1, 1, 1, 1, 1).execute();
        long orderId = OrderEndpoints.place(user, 101, "1011", 1);
        OrderEndpoints.advance(user, orderId, "Swift Express", "SE0002");
        Activity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ScreenTests.await(list.getWindow().getDecorView(), "Spring green tea");
        ScreenTests.click(list.findViewById(com.dallera.lzh.R.id.container));
        // The detail is built from the intent the row's click started, carrying whatever id extra
        // the list puts in it.
        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        ScreenTests.await(root, "Spring green tea");
        ScreenTests.await(root, "No. 1 Tea Road");
        // The time the order was placed, in the page's last rows (the parent order's number shows for crowdfunding orders only).
        android.support.v7.widget.RecyclerView rows = ((com.dallera.order.binding.BaseOrderDetailBinding) detail.binding).recyclerView.recyclerView;
        // RecyclerView binds only the rows it lays out, so scrolling to the last row is what makes
        // the date row exist in the view tree.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Today's date in yyyy-MM-dd form, since the order was placed moments earlier in this
        // test.
        ScreenTests.await(root, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        ScreenTests.click(ScreenTests.await(root, "确认收货"));
        ScreenTests.dialogClick(com.dallera.common.R.id.tv_delete);
        // Success is taken as the detail closing itself once the confirmation goes through.
        ScreenTests.until(detail::isFinishing, "not confirmed");
    }

    @Test
    public void aReceivedOrdersDetailOpensTheAfterSaleApplication() throws Exception {
        Store.User user = ScreenTests.signIn("13800005006");
        ApiManager.create(ShopService.class).addAddress("Li Lei", "13800005006", "No. 1 Tea Road", 1, 1, 1, 1, 1).execute();
        long orderId = OrderEndpoints.place(user, 101, "1011", 1);
        OrderEndpoints.advance(user, orderId, "Swift Express", "SE0003");
        // Moves the shipped order on with state 40 so the detail offers the after-sale button.
        ApiManager.create(ShopCartApi.class).confirmOrder("" + orderId, 40).execute();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent open = new Intent().putExtra("orderId", "" + orderId);
        View root = Robolectric.buildActivity(NewOrderDetailActivity.class, open).setup().get().getWindow().getDecorView();
        ScreenTests.await(root, "申请售后").performClick();
        // The after-sale page's intent is read through the main activity's shadow, which was built
        // before the detail page.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewApplyAfterSale.class.getName(), page.getComponent().getClassName());
        // The URL must carry the app flag and this order's id.
        assertTrue(page.getStringExtra("url").contains("aftersale-apply-service.html?isApp=1&orderId=" + orderId));
    }

    /** A paid order waits in 待发货, a shipped one in 待收货; confirming it from the full list shows it done. */
    @Test
    public void eachStateIsInItsTabAndAConfirmedOrderIsDone() throws Exception {
        Store.User user = ScreenTests.signIn("13800005009");
        long paid = OrderEndpoints.place(user, 201, "2011", 1);
        // Advancing without a carrier or code leaves this order paid but not shipped, so it
        // belongs in the 待发货 tab.
        OrderEndpoints.advance(user, paid, null, null);
        long shipped = OrderEndpoints.place(user, 301, "3011", 1);
        OrderEndpoints.advance(user, shipped, "Swift Express", "SE0009");
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Tab indices as the test uses them: 0 is the full list, 2 awaits shipping and 3 awaits
        // receipt.
        list.mViewPager.setCurrentItem(2);
        ScreenTests.await(list.mFragments.get(2).getView(), "Stone-milled rice");
        ScreenTests.await(list.mFragments.get(2).getView(), "待发货");
        // shows() checks the current views at once, so this runs after await() has seen the tab's
        // own order load.
        assertTrue(!ScreenTests.shows(list.mFragments.get(2).getView(), "Lotus moon cakes"));
        list.mViewPager.setCurrentItem(3);
        ScreenTests.await(list.mFragments.get(3).getView(), "Lotus moon cakes");
        assertTrue(!ScreenTests.shows(list.mFragments.get(3).getView(), "Stone-milled rice"));
        list.mViewPager.setCurrentItem(0);
        ScreenTests.click(ScreenTests.await(list.mFragments.get(0).getView(), "确认收货"));
        ScreenTests.dialogClick(com.dallera.common.R.id.tv_delete);
        // State 50 is treated as done; the full list must then show 已完成 for the row.
        ScreenTests.until(() -> OrderEndpoints.state(user, shipped) == 50, "not confirmed");
        ScreenTests.await(list.mFragments.get(0).getView(), "已完成");
    }

    /** A row first drawn for a group order's invite and then reused for a shipped order: its button confirms receipt and says so. */
    @Test
    public void aRowReusedFromAGroupInviteSaysConfirmReceipt() throws Exception {
        Store.User user = ScreenTests.signIn("13800005011");
        long shipped = OrderEndpoints.place(user, 301, "3011", 1);
        OrderEndpoints.advance(user, shipped, "Swift Express", "SE0011");
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        View row = ScreenTests.await(list.mFragments.get(0).getView(), "Lotus moon cakes");
        // getChildViewHolder accepts only a direct child of the RecyclerView, so the walk climbs
        // from the title text up to its row.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) row.getParent();
        com.talrelin.fastandroiddev.irecyclerview.CommonHolder holder = (com.talrelin.fastandroiddev.irecyclerview.CommonHolder) rows.getChildViewHolder(row);
        // The adapter is a private field of the fragment, read by reflection so bind() can be
        // called on the live holder.
        java.lang.reflect.Field field = com.dallera.lzh.ui.order.MyOrderFragment.class.getDeclaredField("adapter");
        field.setAccessible(true);
        com.dallera.lzh.logistics.MyOrderAdapter adapter = (com.dallera.lzh.logistics.MyOrderAdapter) field.get(list.mFragments.get(0));
        // A group order in state 20 whose stream times out an hour from now, so its row is drawn
        // with the invite button.
        com.dallera.common.bean.MyOrderItem group = new com.google.gson.Gson().fromJson("{\"orderClassic\":2,\"stateId\":20,\"item\":[{\"itemTitle\":\"Group tea\"}],"
                + "\"groupStreamInfo\":{\"streamId\":7,\"timeout\":" + (System.currentTimeMillis() + 3600000L) + "}}", com.dallera.common.bean.MyOrderItem.class);
        adapter.bind(holder, group);
        assertEquals("邀请好友", ((android.widget.TextView) holder.getView(com.dallera.lzh.R.id.finish)).getText().toString());
        // Rebinding the same holder with the list's first item must replace the invite text; a
        // stale 邀请好友 would fail the assertion.
        adapter.bind(holder, adapter.dataList.get(0));
        assertEquals("确认收货", ((android.widget.TextView) holder.getView(com.dallera.lzh.R.id.finish)).getText().toString());
    }

    /** A merchant's order: its detail's service button opens the chat with that merchant. */
    @Test
    public void theServiceButtonOfAMerchantsOrderOpensItsChat() throws Exception {
        Store.User user = ScreenTests.signIn("13800005010");
        long orderId = OrderEndpoints.place(user, 201, "2011", 1);
        // Product 201 belongs to a merchant; the order is paid but not shipped, which is enough
        // for the detail to show the service button.
        OrderEndpoints.advance(user, orderId, null, null);
        Activity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong("orderId", orderId);
        // The old detail is OrderDetailFragment hosted in ReusingActivity, and it takes the order
        // id as a long argument.
        Activity detail = Robolectric.buildActivity(ReusingActivity.class, ReusingHelper.with(list).fragment(OrderDetailFragment.class, args).buildIntent()).setup().get();
        ScreenTests.await(detail.getWindow().getDecorView(), "Stone-milled rice");
        ScreenTests.click(detail.findViewById(com.dallera.lzh.R.id.tv_customer_service));
        // peek leaves the intent in place so the next line can take it; the chat is started
        // asynchronously, hence the polling.
        ScreenTests.until(() -> shadowOf(detail).peekNextStartedActivity() != null, "no chat");
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.example.tengxunim.ui.ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the merchant's identifier, seller2 for this product.
        assertEquals("seller2", chat.getStringExtra("identify"));
    }

    @Test
    public void theMeTabOpensAnOrderTabAndTheAfterSaleList() throws Exception {
        ScreenTests.signIn("13800005007");
        // tabId 3 asks the main screen to open on the me tab; the fragment is attached
        // asynchronously, so the next line polls for it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 3)).setup().get();
        ScreenTests.until(() -> main.getSupportFragmentManager().findFragmentById(com.dallera.lzh.R.id.fragment_container) instanceof MeFragment, "no me tab");
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentById(com.dallera.lzh.R.id.fragment_container);
        ((FragmentMeBinding) me.binding).titleBar.payRow.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), list.getComponent().getClassName());
        // The pay row opens the order list on page 1; the default of 0 would show the extra was
        // missing.
        assertEquals(1, list.getIntExtra("page", 0));
        ((FragmentMeBinding) me.binding).titleBar.reviewRow.performClick();
        Intent refunds = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewForRefund.class.getName(), refunds.getComponent().getClassName());
        // The review row opens the after-sale list as a web page, identified by the template path
        // in its URL.
        assertTrue(refunds.getStringExtra("url").contains("/assets/templates/work-order-list.html"));
    }

    @Test
    public void theOldOrderDetailShowsTheOrdersGoods() throws Exception {
        Store.User user = ScreenTests.signIn("13800005008");
        // The order is only placed, never advanced, so the old detail must show goods for an
        // unpaid order too.
        long orderId = OrderEndpoints.place(user, 101, "1012", 1);
        Activity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong("orderId", orderId);
        Intent open = ReusingHelper.with(list).fragment(OrderDetailFragment.class, args).buildIntent();
        View root = Robolectric.buildActivity(ReusingActivity.class, open).setup().get().getWindow().getDecorView();
        ScreenTests.await(root, "Spring green tea");
    }
}
