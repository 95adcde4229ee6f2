/*
 * Each test signs in with its own phone number and seeds the shared backend through the app's own
 * API services. It opens the buy-now confirm page with `itemId`, `pItemId` and an optional
 * `number` extra, then waits for texts on the page and on whatever it opens. Results are checked
 * in the payment dialog shown after submitting, in the order screens, in a toast, or in the page's
 * `number` and `confirmModel` fields. The backend starts once per class, and the session is logged
 * out after every test so the next `signIn` starts signed out.
 */
package com.dallera.lzh.ui2.activity;

import static com.dallera.lzh.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.GoodsApi;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.api.UserService;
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
    /**
     * Static, so the backend is started once and every test in the class works against the same
     * store.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    /**
     * Runs after each test, so no sign-in carries over into the next test whatever order JUnit
     * picks.
     */
    @After
    public void signOut() {
        UserSession.logout();
    }

    /** The flash goods at its flash price, less its brand's promotion, placed at the address chosen on the page. */
    @Test
    public void theCheckedOrderIsPlacedAtTheChosenAddressAndOpensItsPayment() throws Exception {
        ScreenTests.signIn("13800002229");
        // The two addresses differ in their final argument (1, then 0). The page first shows the
        // one added with 1, as the await on its name below checks.
        ApiManager.create(ShopService.class).addAddress("Li Lei", "13800002229", "1 Tea Road", 1, 11, 1101, 110101, 1).execute();
        ApiManager.create(ShopService.class).addAddress("Han Mei", "13800002229", "2 Rice Road", 1, 12, 1201, 120101, 0).execute();
        // Index 1 of the first page of the address list is the address the page does not show at
        // first. Its id is returned as the picker's result further down.
        long chosen = ApiManager.create(UserService.class).getAddressList(1).execute().body().getList().get(1).getAddressId();
        // `number` 2 makes the order two pieces, which the total check relies on: 2 x 79.00 =
        // 158.00, less 20.00, gives the 138 awaited in the payment dialog.
        GoodsDetailConfirm page = Robolectric.buildActivity(GoodsDetailConfirm.class,
                new Intent().putExtra("itemId", 1021L).putExtra("pItemId", 102L).putExtra("number", 2)).setup().get();
        View root = page.getWindow().getDecorView();
        View address = await(root, "Li Lei");
        await(root, "Black tea bricks");
        // `findBinding` walks up from the awaited name to the header row's binding, whose
        // `addressContainer` starts the address picker.
        ScreenTests.click(((com.dallera.lzh.binding.CommercialDetailHeadBinding) android.databinding.DataBindingUtil.findBinding(address)).addressContainer);
        // Instead of running the picker, the test hands the page RESULT_OK with the chosen id, on
        // the very intent the click started.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("id", chosen));
        await(root, "Han Mei");
        android.support.v7.widget.RecyclerView list = page.getRecyclerView().recyclerView;
        // The promotion line sits at the end of the list, so the last position is scrolled into
        // view before its text is awaited.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 2 x 79.00 flash price, 20.00 off by the brand's 120 promotion.
        await(root, "-\uffe520.00");
        ScreenTests.tap(page.getWindow().getDecorView(), "提交订单");
        // Submitting places the order, and the payment dialog appears only after the backend
        // answers, so the test polls for it rather than reading it at once.
        ScreenTests.until(() -> ShadowDialog.getLatestDialog() != null, "no payment");
        await(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "138");
        // A fresh order list must now show the placed goods, which proves the order exists on the
        // backend and not only in the dialog.
        android.app.Activity orders = Robolectric.buildActivity(com.dallera.lzh.ui.activity.MyOrderActivity.class).setup().get();
        await(orders.getWindow().getDecorView(), "Black tea bricks");
        ScreenTests.click(orders.findViewById(com.dallera.lzh.R.id.container));
        // The intent started by tapping the order's row is fed to the detail activity, so it opens
        // for that same order.
        View detail = Robolectric.buildActivity(com.dallera.order.activity.NewOrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        await(detail, "Han Mei");
        // The region names and the street are joined with no separator, and the region part comes
        // from the codes given to `addAddress` for the chosen address.
        await(detail, "River ProvincePort CityHarbour District2 Rice Road");
    }

    @Test
    public void theGreatestCouponsApplyTheirPopupsListTheUsersCouponsAndTheOrderCostsLess() throws Exception {
        ScreenTests.signIn("13800002231");
        // An address is added first, so submitting goes on to payment instead of asking for one.
        ApiManager.create(ShopService.class).addAddress("Han Mei", "13800002231", "2 Tea Road", 1, 1, 1, 1, 1).execute();
        // Receives coupons 1 and 2 (the loop is inclusive at both ends) so the user owns both a
        // shop coupon and a platform coupon.
        for (long id = 1; id <= 2; id++) ApiManager.create(GoodsApi.class).receiveCoupon(id).execute();
        GoodsDetailConfirm page = Robolectric.buildActivity(GoodsDetailConfirm.class,
                new Intent().putExtra("itemId", 1021L).putExtra("pItemId", 102L).putExtra("number", 2)).setup().get();
        await(page.getWindow().getDecorView(), "Black tea bricks");
        // The coupon rows are in the list's footer, below the fold.
        android.support.v7.widget.RecyclerView list = page.getRecyclerView().recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(page.getWindow().getDecorView(), "Tea house 20 off");
        // Tapping a coupon row opens a popup, and the latest popup window's content is where that
        // coupon type's owned coupons are listed.
        ScreenTests.tap(page.getWindow().getDecorView(), "店铺优惠券");
        await(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView(), "Tea house 20 off");
        ScreenTests.tap(page.getWindow().getDecorView(), "平台优惠券");
        await(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView(), "New user 10 off");
        ScreenTests.tap(page.getWindow().getDecorView(), "提交订单");
        ScreenTests.until(() -> ShadowDialog.getLatestDialog() != null, "no payment");
        // 158.00 less the shop's 20, the platform's 10 and the promotion's 20.
        await(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "108");
    }

    /** Stepping over the stock is refused (库存不足) and keeps the row, whose minus steps back to a checked order. */
    @Test
    public void aQuantityOverStockIsRefusedAndKeepsItsRowToStepBack() throws Exception {
        // `number` 12 starts at a quantity the stock accepts, while one more does not.
        ScreenTests.signIn("13800002232");
        GoodsDetailConfirm page = Robolectric.buildActivity(GoodsDetailConfirm.class,
                new Intent().putExtra("itemId", 1021L).putExtra("pItemId", 102L).putExtra("number", 12)).setup().get();
        View root = page.getWindow().getDecorView();
        await(root, "Black tea bricks");
        // The row's minus and plus are its clickable pictures, in that order.
        java.util.List<View> steps = new java.util.ArrayList<>();
        // Only the children currently laid out are searched, which is enough because the single
        // goods row is on screen after the await.
        ViewGroup list = page.getRecyclerView().recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (android.databinding.DataBindingUtil.getBinding(list.getChildAt(i)) instanceof com.dallera.lzh.binding.CommercialDetailConfirmItemBinding) {
                collectClickablePictures(list.getChildAt(i), steps);
            }
        }
        // The last picture collected is the plus of the last goods row, taking the quantity from
        // 12 to 13.
        steps.get(steps.size() - 1).performClick();
        ScreenTests.until(() -> "库存不足".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), "not refused");
        // The refused quantity stays in `page.number` (13), and the row must still be shown so it
        // can be stepped back.
        assertEquals(13, page.number);
        await(root, "Black tea bricks");
        // The second-to-last picture is that row's minus, which steps the quantity back to 12.
        steps.get(steps.size() - 2).performClick();
        // The stepped-back order counts as checked again only once a new `confirmModel` exists,
        // has not failed, and the quantity is back at 12.
        ScreenTests.until(() -> page.confirmModel != null && !page.confirmModel.fail() && page.number == 12, "not checked again");
        await(root, "Black tea bricks");
    }

    /**
     * Pre-order, depth-first, keeping child order, so within a row the minus is added before the
     * plus, as the test's indexing relies on.
     */
    private static void collectClickablePictures(View view, java.util.List<View> found) {
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectClickablePictures(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void withoutAnAddressSubmittingAsksForOne() throws Exception {
        // No address is added for this number, and no `number` extra is passed, so the order has
        // no address when it is submitted.
        ScreenTests.signIn("13800002230");
        GoodsDetailConfirm page = Robolectric.buildActivity(GoodsDetailConfirm.class,
                new Intent().putExtra("itemId", 1021L).putExtra("pItemId", 102L)).setup().get();
        await(page.getWindow().getDecorView(), "Black tea bricks");
        ScreenTests.tap(page.getWindow().getDecorView(), "提交订单");
        // The dialog that asks for an address is the one awaited, instead of a payment dialog.
        await(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的，给地址");
    }
}
