/*
 * Each test builds `MainActivity` against the shared backend, sometimes signed in with its own
 * number, and drives it from outside: cart items added through the API, a push message, an
 * unreachable network, the trade SDK, or a placed order's detail screen. Checks read the decor
 * view's texts, the next started activity, the latest dialog or the system clipboard. No test logs
 * out afterwards, so a test that needs to be signed out logs out itself.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.dallera.backend.Backend;
import com.dallera.backend.OrderEndpoints;
import com.dallera.backend.Store;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.api.ZzhApi;
import com.dallera.lzh.ui3.login.NewLoginActivity;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.JPushHelper;
import com.dallera.order.activity.NewOrderDetailActivity;
import com.dallera.order.api.ShopCartApi;
import com.talrelin.fastandroiddev3.net.ApiManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import top.talrator.ui.LoadingDialog;

/** The main shell: four labelled tabs and the cart count at start, the store tab's login when signed out, and what it takes from other screens (a push's red dot, the no-network hint, the trade SDK's loading, an order's copied id). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void fourLabelledTabsAndTheCartCountShowAtStart() throws Exception {
        ScreenTests.signIn("13800007001");
        // Two pieces of goods 101 and one of 102 add up to the cart count of 3 awaited below.
        ApiManager.create(ShopCartApi.class).addToCart("101", 2, "1011").execute();
        ApiManager.create(ShopCartApi.class).addToCart("102", 1, "1021").execute();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        for (String label : new String[]{"首页", "小店", "购物车", "我的"}) ScreenTests.await(root, label);
        ScreenTests.until(() -> ScreenTests.shows(root, "3"), "no cart count");
    }

    @Test
    public void theStoreTabSendsASignedOutUserToTheLogin() throws Exception {
        // The class has no `@After` logout, so a session left by another test could still be
        // signed in.
        UserSession.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.store).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushPutsTheRedDotOnTheMeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty JSON object is passed as the message, and receiving it is enough to show the
        // red dot.
        JPushHelper.onPushMessageReceived(main, "{}");
        ScreenTests.until(() -> main.findViewById(R.id.redPoint).isShown(), "no red dot");
    }

    @Test
    public void aRequestWithoutANetworkShowsTheHint() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting a null active network makes the system report no connection, and the request
        // below must then end in the no-network hint.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        boolean[] answered = new boolean[1];
        // Either callback sets the flag, so the wait ends whether the call fails or somehow
        // answers. The hint is checked only after that.
        ApiManager.enqueue(new retrofit2.Callback<com.dallera.common.bean.UserInfo>() {
            @Override
            public void onResponse(retrofit2.Call<com.dallera.common.bean.UserInfo> call, retrofit2.Response<com.dallera.common.bean.UserInfo> response) {
                answered[0] = true;
            }

            @Override
            public void onFailure(retrofit2.Call<com.dallera.common.bean.UserInfo> call, Throwable t) {
                answered[0] = true;
            }
        }, ApiManager.create(ZzhApi.class).syncUserInfo());
        ScreenTests.until(() -> answered[0], "no answer");
        ScreenTests.await(main.getWindow().getDecorView(), "网络不可用");
    }

    @Test
    public void aTaobaoItemShowsLoadingWhileTheTradeSdkSetsUp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The SDK is initialised first. Opening the item then creates a `LoadingDialog` that is
        // not showing at the moment of the check.
        LinkRouter.initTradeSdk();
        LinkRouter.openThirdItem(main, "tb-1", "Taobao tea");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    // The order page's header rows take their height: a tall screen shows the whole page.
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void anOrdersCopyButtonCopiesItsId() throws Exception {
        // The returned store user is passed to `OrderEndpoints.place`, so the order is created on
        // the backend without going through checkout.
        Store.User user = ScreenTests.signIn("13800007005");
        // An address is added before placing the order, so the order has one to show.
        ApiManager.create(ShopService.class).addAddress("Li Lei", "13800007005", "No. 1 Tea Road", 1, 1, 1, 1, 1).execute();
        long orderId = OrderEndpoints.place(user, 101, "1011", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class, new Intent().putExtra("orderId", "" + orderId)).setup().get();
        ScreenTests.await(detail.getWindow().getDecorView(), "Spring green tea");
        // Clicking `detailText` copies the order id. The clipboard must then hold it as the text
        // of its first clip item.
        ScreenTests.click(detail.mainBinding.detailText);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.hasPrimaryClip());
        assertEquals("" + orderId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
