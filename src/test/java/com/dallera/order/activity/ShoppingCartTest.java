package com.dallera.order.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.binding.CartGoodsEntityBindingBase;
import com.dallera.order.binding.ShopCartGoodsBindingBase;
import com.talrelin.fastandroiddev3.net.ApiManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The cart tab (MainActivity tab 2) lists the signed-in user's cart. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(true, done.call());
    }

    @Test
    public void cartTabListsTheCart() throws Exception {
        Store store = Backend.store();
        Store.User user = store.signIn("13800002222", store.sendCode("13800002222"));
        ApiManager.putParam("token", user.token);
        ApiManager.create(ShopCartApi.class).addToCart("101", 2, "1011").execute();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 2)).setup().get();
        final NewBuyCartActivity cart = find(main);
        await(() -> cart.cartRegions != null && !cart.cartRegions.isEmpty() && rowOf(cart) != null);
        CartGoodsEntityBindingBase row = rowOf(cart);
        assertEquals("Spring green tea", row.descText.getText().toString());
        assertEquals("2", row.priceText.getText().toString());
    }

    private static NewBuyCartActivity find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NewBuyCartActivity) return (NewBuyCartActivity) f;
        return null;
    }

    private static CartGoodsEntityBindingBase rowOf(NewBuyCartActivity cart) {
        RecyclerView regions = cart.headBinding.recyclerView;
        if (regions.getChildCount() == 0) return null;
        RecyclerView goods = ((ShopCartGoodsBindingBase) android.databinding.DataBindingUtil.getBinding(regions.getChildAt(0))).recyclerNoJoin;
        return goods.getChildCount() == 0 ? null : (CartGoodsEntityBindingBase) android.databinding.DataBindingUtil.getBinding(goods.getChildAt(0));
    }
}
