/*
 * Checks ShopCartPresenter.changeQuantity on a cart line built by hand, with a signed-in user
 * whose backend cart holds two of goods 101, sku 1011. The line's buyCount is set out of range,
 * and the presenter must pull it back into the range from 1 to limitNum. The store's count must
 * still read 2, so neither change was sent.
 */
package com.dallera.order.action;

import static org.junit.Assert.assertEquals;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.order.activity.NewBuyCartActivity;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.model.ShopCartGoods;
import com.talrelin.fastandroiddev3.net.ApiManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart's quantity rules: a count under 1 or over the goods' limit is stepped back and never sent. */
@RunWith(RobolectricTestRunner.class)
public class CartQuantityRulesTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @AfterClass
    public static void signOut() {
        // The token was set on the static ApiManager by the test, so it is cleared once the class
        // has run.
        ApiManager.putParam("token", null);
    }

    @Test
    public void countsUnderOneOrOverTheLimitAreSteppedBackAndNotSent() throws Exception {
        Store store = Backend.store();
        Store.User user = store.signIn("13800005555", store.sendCode("13800005555"));
        ApiManager.putParam("token", user.token);
        // The store holds 2 of this line before the presenter runs, and the last assertion checks
        // that it still does.
        ApiManager.create(ShopCartApi.class).addToCart("101", 2, "1011").execute();
        ShopCartPresenter presenter = new ShopCartPresenter(new NewBuyCartActivity());
        ShopCartGoods.CartGoodsListEntity line = new ShopCartGoods.CartGoodsListEntity();
        line.goodsId = "101";
        line.skuId = "1011";
        line.limitNum = 5;

        // A count of 0 is below 1, so it is expected back at 1. After that, 6 is over limitNum 5,
        // so it is expected back at 5.
        line.buyCount = 0;
        presenter.changeQuantity(line);
        assertEquals(1, line.buyCount);
        line.buyCount = 6;
        presenter.changeQuantity(line);
        assertEquals(5, line.buyCount);
        assertEquals(2, user.cart.get("101_1011").num);
    }
}
