/*
 * Exercises the cart fragment NewBuyCartActivity inside MainActivity, against the Backend store.
 * Each test signs a user in, fills their cart through ShopCartApi, opens the cart tab and works
 * the screen, then checks both the views and the store's cart lines. The helpers reach into
 * data-bound views: region is a brand block in the header binding's list, and row is that block's
 * first goods row. That row is found either in the plain list or inside the first promotion row.
 * Rows appear only after the data loads, so most checks after an action poll with
 * ScreenTests.until instead of asserting at once.
 */
package com.dallera.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.service.InitService;
import com.dallera.lzh.ui3.login.NewLoginActivity;
import com.dallera.lzh.ui2.activity.WebViewForCarPay;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.binding.CartGoodsEntityBindingBase;
import com.dallera.order.binding.PromotionBinding2;
import com.dallera.order.binding.ShopCartGoodsBindingBase;
import com.talrelin.fastandroiddev3.net.ApiManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The cart tab (MainActivity tab 2): the list, its row buttons, region check, guess-you-like, invalid goods, edit mode (title bar button), settle. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @After
    public void signOut() {
        // Each test signs in with its own phone, and the token is cleared after each one.
        ApiManager.putParam("token", null);
    }

    @Test
    public void cartTabListsTheCart() throws Exception {
        Store store = Backend.store();
        Store.User user = store.signIn("13800002222", store.sendCode("13800002222"));
        ApiManager.putParam("token", user.token);
        ApiManager.create(ShopCartApi.class).addToCart("101", 2, "1011").execute();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 2)).setup().get();
        final NewBuyCartActivity cart = find(main);
        // cartRegions is filled once the data has loaded. The row check also waits until the first
        // row's view is bound.
        ScreenTests.until(() -> cart.cartRegions != null && !cart.cartRegions.isEmpty() && row(cart, 0) != null, "cart not listed");
        CartGoodsEntityBindingBase row = row(cart, 0);
        assertEquals("Spring green tea", row.descText.getText().toString());
        // Two of sku 1011 were added, and priceText is expected to hold that count, 2, not a
        // price.
        assertEquals("2", row.priceText.getText().toString());
    }

    @Test
    // The cart's rows now take their height: a tall screen shows the guess-you-like goods below them.
    @Config(qualifiers = "h2000dp")
    public void rowButtonsCheckStepMoveToFavouritesAndSettle() throws Exception {
        Store.User user = fill("13800002223", "101", "1011", "102", "1021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 2)).setup().get();
        final NewBuyCartActivity cart = find(main);
        ScreenTests.until(() -> row(cart, 0) != null, "cart not listed");
        // Guess-you-like stands below the cart's rows and the settle bar: scroll down to it and back.
        RecyclerView list = cart.iRecyclerView.recyclerView;
        // Scrolling to the last adapter position binds the guess-you-like goods, so their text can
        // be awaited. Scrolling back to 0 rebinds row 0, which the next steps use.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ScreenTests.await(cart.iRecyclerView, "Lotus moon cakes");
        list.scrollToPosition(0);
        ScreenTests.until(() -> row(cart, 0) != null, "cart not listed");
        Store.CartLine tea = user.cart.get("101_1011");

        // Unchecking the row must clear the line's selected flag in the store and the region's
        // box. Checking the region's box must then select and check the row again.
        row(cart, 0).checkBox.performClick();
        ScreenTests.until(() -> !tea.selected && !region(cart, 0).checkBox.isChecked(), "not unchecked");
        region(cart, 0).checkBox.performClick();
        ScreenTests.until(() -> tea.selected && row(cart, 0).checkBox.isChecked(), "region not checked");
        // In this row brandImage steps the count up and goodsImage steps it down, so the line goes
        // from 1 to 2 and back to 1.
        row(cart, 0).brandImage.performClick();
        ScreenTests.until(() -> tea.num == 2 && "2".equals(row(cart, 0).priceText.getText().toString()), "not stepped up");
        row(cart, 0).goodsImage.performClick();
        ScreenTests.until(() -> tea.num == 1 && "1".equals(row(cart, 0).priceText.getText().toString()), "not stepped down");
        // badgeImage moves the line to favourites. It must leave the store's cart, and row 0
        // becomes the next line, Black tea bricks.
        row(cart, 0).badgeImage.performClick();
        ScreenTests.until(() -> !user.cart.containsKey("101_1011") && "Black tea bricks".equals(row(cart, 0).descText.getText().toString()), "not moved to favourites");
        // The favourites screen is built on its own and must list the moved tea with its price.
        android.app.Activity favourites = Robolectric.buildActivity(com.dallera.lzh.ui2.fragment.CollectionGoods.class).setup().get();
        ScreenTests.await(favourites.getWindow().getDecorView(), "Spring green tea");
        ScreenTests.await(favourites.getWindow().getDecorView(), "\uffe568.00");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Guess-you-like: the row's cart button (its last view, after the detail area holding the texts) adds a one-SKU goods at once.
        ((ViewGroup) ScreenTests.await(cart.iRecyclerView, "Stone-milled rice").getParent().getParent()).getChildAt(1).performClick();
        // The one-SKU guess-you-like goods 201, sku 2011, must land in the store's cart without a
        // picker.
        ScreenTests.until(() -> user.cart.containsKey("201_2011"), "guess-you-like goods not added");

        // titleText of the main binding acts as the settle button here. The started intent must be
        // WebViewForCarPay on the cart confirm URL.
        cart.binding.titleText.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewForCarPay.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getStringExtra("url").contains("/module/cartConfirm.html?isApp=1"));
    }

    @Test
    public void invalidGoodsAreClearedAndSelectedGoodsDeletedInEditMode() throws Exception {
        // The cart starts with one of 101_1012 and one of 201_2011. Setting the first sku's stock
        // to 0 is what makes that line show as invalid.
        Store.User user = fill("13800002224", "101", "1012", "201", "2011");
        Store.Sku sku = user.cart.get("101_1012").sku;
        sku.stock = 0;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 2)).setup().get();
            final NewBuyCartActivity cart = find(main);
            // The invalid block must list exactly one line, with its titleText shown. Tapping that
            // text clears the invalid goods.
            ScreenTests.until(() -> cart.headBinding.orderList.getChildCount() == 1 && cart.headBinding.titleText.isShown(), "no invalid goods");
            cart.headBinding.titleText.performClick();
            // Clearing must leave only 201_2011 in the store and empty the fragment's
            // invalidGoods.
            ScreenTests.until(() -> user.cart.size() == 1 && cart.invalidGoods.isEmpty(), "invalid goods not cleared");

            // The header's name button switches to edit mode: its text becomes 完成 and countText
            // shows. In edit mode, countText deletes the selected lines, after which the store's
            // cart is empty and the empty stub is inflated.
            cart.binding.includedHeader.name.performClick();
            ScreenTests.until(() -> "完成".equals(cart.binding.includedHeader.name.getText().toString()) && cart.binding.countText.getVisibility() == View.VISIBLE, "not in edit mode");
            cart.binding.countText.performClick();
            ScreenTests.until(() -> user.cart.isEmpty() && cart.headBinding.emptyStub.isInflated(), "selected goods not deleted");
        } finally {
            // The Sku object belongs to the store. The finally block sets its stock to 5 even when
            // a check fails, so later tests do not find it out of stock.
            sku.stock = 5;
        }
    }

    /** Signed out (InitService ran at the start), then the login screen: the cart tab shows that user's cart and count; after a logout, the next user's. */
    @Test
    public void aLoginAfterASignedOutStartOrALogoutShowsThatUsersCart() throws Exception {
        AppApplication.hasInited = true;
        // Two users log in one after the other. The second check fails if the cart tab still shows
        // the first user's goods.
        logInAndOpenTheCart("13800002241", "101", 2, "1011", "Spring green tea");
        logInAndOpenTheCart("13800002242", "102", 3, "1021", "Black tea bricks");
    }

    private static void logInAndOpenTheCart(String phone, String goods, int count, String sku, String name) throws Exception {
        // A member (a shop), so the login ends on the main screen, not at the invite code.
        ScreenTests.signIn(phone).shop = true;
        // The cart is filled while signed in through ScreenTests, then the user logs out, so the
        // login screen does the actual sign-in.
        ApiManager.create(ShopCartApi.class).addToCart(goods, count, sku).execute();
        UserSession.logout();
        // Clearing the recorded services means the next started service is the one the login
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ScreenTests.logIn(login, phone);
        ScreenTests.until(() -> phone.equals(UserSession.getPhone()), "not logged in");
        // Robolectric only records service starts, so InitService is created and given a start
        // command by hand with the recorded intent.
        Robolectric.buildService(InitService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The cart count, 2 or 3 here, must show on the main screen before the cart tab is tapped.
        ScreenTests.until(() -> ScreenTests.shows(main.getWindow().getDecorView(), "" + count), "no cart count");
        ScreenTests.click(main.findViewById(R.id.buyCart));
        ScreenTests.until(() -> row(find(main), 0) != null && name.contentEquals(row(find(main), 0).descText.getText()), "not the user's cart");
        // The web pages the app opens (the cart's settle page) send the new token too.
        assertTrue(CookieManager.getInstance().getCookie(NetConfig.H5Host()).contains("token=" + UserSession.getToken() + ";"));
    }

    /** A signed-in user whose cart holds one of each goods/sku pair given. */
    private static Store.User fill(String phone, String... goodsAndSku) throws Exception {
        Store.User user = Backend.store().signIn(phone, Backend.store().sendCode(phone));
        ApiManager.putParam("token", user.token);
        // The arguments come in goods and sku pairs, and each pair is added with a count of 1.
        for (int i = 0; i < goodsAndSku.length; i += 2) ApiManager.create(ShopCartApi.class).addToCart(goodsAndSku[i], 1, goodsAndSku[i + 1]).execute();
        return user;
    }

    private static ShopCartGoodsBindingBase region(NewBuyCartActivity cart, int index) {
        // getChildAt gives null until the list has laid out that child. region and row then return
        // null, and the until loops try again.
        View view = cart.headBinding.recyclerView.getChildAt(index);
        return view == null ? null : (ShopCartGoodsBindingBase) android.databinding.DataBindingUtil.getBinding(view);
    }

    private static CartGoodsEntityBindingBase row(NewBuyCartActivity cart, int regionIndex) {
        ShopCartGoodsBindingBase region = region(cart, regionIndex);
        if (region == null) return null;
        // A brand's goods in a promotion stand in the promotion row's own list.
        View promotion = region.recyclerJoin.getChildAt(0);
        // When the plain list is hidden, the row is the first goods row in the first promotion
        // row's promotionList. If there is no promotion row either, the result is null.
        View row = region.recyclerNoJoin.getVisibility() == View.VISIBLE ? region.recyclerNoJoin.getChildAt(0)
                : promotion == null ? null : ((PromotionBinding2) android.databinding.DataBindingUtil.getBinding(promotion)).promotionList.getChildAt(0);
        return row == null ? null : (CartGoodsEntityBindingBase) android.databinding.DataBindingUtil.getBinding(row);
    }

    private static NewBuyCartActivity find(MainActivity main) {
        // The cart tab is a fragment of MainActivity. The result is null while no such fragment
        // has been added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NewBuyCartActivity) return (NewBuyCartActivity) f;
        return null;
    }
}
