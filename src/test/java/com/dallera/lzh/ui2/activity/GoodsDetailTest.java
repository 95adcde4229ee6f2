/*
 * Goods detail is reached the way the app reaches it: `open` signs in, routes a type-3 link
 * through `LinkRouter` from a blank activity, builds the started `GoodsDetailActivity`, and
 * returns the `GoodsDetailFragment`'s presenter once its info binding exists. Tests then work
 * through the presenter's bindings or fields, or search the laid-out view tree with the recursive
 * helpers `first`, `withText`, `binding`, `countdown` and `texts`. Screens the page starts are
 * reproduced by building the activity from the intent it started. State is shared through the
 * backend store, which is started once per class, and through its static endpoints such as
 * `ContentEndpoints` comments and `CouponEndpoints.OWNED`, which tests seed or read directly.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.EditText;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.backend.CouponEndpoints;
import com.dallera.backend.Store;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.binding.ProductInfoBinding;
import com.dallera.lzh.binding.ProductItemDataBinding;
import com.dallera.lzh.binding.ProductItemBinding2;
import com.dallera.lzh.ui3.publishmaterial.GoodsPublishMaterialActivity;
import com.dallera.lzh.ui3.shop.ShopActivity;
import com.dallera.lzh.ui3.publishmaterial.PublishMaterialListFragment;
import com.dallera.pictureselector.album.AlbumLauncher;
import com.dallera.common.bean.Link;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.StartupDataLoader;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import com.dallera.lzh.ui2.fragment.GoodsDetailFragment;
import com.dallera.lzh.util.LinkRouter;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods detail opened by a goods link: goods, SKU to cart, coupons, promotions, comments, service chat, big picture. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    /**
     * The user's `shop` flag from sign-in decides `isFlollower` ("1" or "0"), which is what the
     * follower-only parts of the page read.
     */
    private static GoodsDetailPresenter open(String phone, long goodsId) throws Exception {
        boolean shop = ScreenTests.signIn(phone).shop;
        UserSession.getUser().isFlollower = shop ? "1" : "0";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(3);
        link.setLinkId(String.valueOf(goodsId));
        // A link of type 3 carrying the goods id makes the router start the detail activity. The
        // test takes that started intent instead of building its own.
        LinkRouter.dispatchLink(home, link);
        Intent started = shadowOf(home).getNextStartedActivity();
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, started).setup().get();
        GoodsDetailPresenter presenter = null;
        // Scans every fragment, so the presenter of the last `GoodsDetailFragment` found is the
        // one used. If none is found it stays null and the wait below fails.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsDetailFragment) presenter = ((GoodsDetailFragment) f).getDetailEvent();
        }
        // Copied into a final local so the lambda can read it.
        final GoodsDetailPresenter shown = presenter;
        ScreenTests.until(() -> shown.infoBinding != null, "goods detail not shown");
        // Flushes pending data-binding work, so bound texts are already set when tests read them.
        presenter.infoBinding.executePendingBindings();
        // `1 << 30` is `MeasureSpec.EXACTLY`, so this asks for exactly 1080 x 1920 px. The layout
        // that follows gives the list a size, so its rows get created and placed for the searches.
        page.getWindow().getDecorView().measure(1080 | 1 << 30, 1920 | 1 << 30);
        page.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        return presenter;
    }

    /**
     * Depth-first in child order: returns the view itself if it has the type, otherwise the first
     * match found below it, or null if there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Re-measured and laid out on each call, so rows that changed since the last call, such as a
     * coupon after receiving it, are found and clickable.
     */
    private static View shownPopup() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(1080 | 1 << 30, 1920 | 1 << 30);
        content.layout(0, 0, 1080, 1920);
        return content;
    }

    /**
     * `contentEquals` compares characters, so a styled `CharSequence` matches as well as a plain
     * `String`.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * True as soon as any view in the tree is bound by `ProductItemBinding`, the row type the test
     * counts as the countdown.
     */
    private static boolean countdown(View view) {
        if (android.databinding.DataBindingUtil.getBinding(view) instanceof com.dallera.lzh.binding.ProductItemBinding) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) if (countdown(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    /** Every text the view shows, one after another. */
    private static String texts(View view) {
        // A `TextView` ends its branch and contributes its text plus a "|" separator, so
        // neighbouring texts do not run together.
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** A running flash sale counts down at its price; the page shows the goods' comments, its brand's other goods and its H5 detail; no "null". */
    @Test
    public void aFlashGoodsCountsDownWithItsCommentsAndRecommendations() throws Exception {
        // The comment is stored before the page opens, so the page's first load already includes
        // it.
        ContentEndpoints.addComment("commodity", 102, "Ann", "Strong and smooth");
        GoodsDetailPresenter presenter = open("13800004452", 102);
        // Row by row: the running sale's countdown row (view_limit_time_buy_progress), the comment, the recommendations.
        android.support.v7.widget.RecyclerView list = presenter.contentBinding.list;
        StringBuilder shown = new StringBuilder();
        boolean countdown = false;
        int recommended = 0;
        // Scrolls to every adapter position in turn, because only the laid-out rows can be read,
        // and collects texts, the countdown row and nested lists along the way.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // A condition that already holds, so the call returns at once. It runs before the
            // scrolled rows are read.
            ScreenTests.until(() -> true, "");
            shown.append(texts(list));
            // `|=` keeps the flag true once any scrolled position has shown the countdown row.
            countdown |= countdown(list);
            // A `RecyclerView` nested in a row is the recommendation list, and the largest item
            // count seen across all scrolls is kept.
            for (int j = 0; j < list.getChildCount(); j++) {
                android.support.v7.widget.RecyclerView row = first(list.getChildAt(j), android.support.v7.widget.RecyclerView.class);
                if (row != null && row.getAdapter() != null) recommended = Math.max(recommended, row.getAdapter().getItemCount());
            }
        }
        assertTrue("no countdown", countdown);
        // The collected text is the failure message, so a failure shows everything that was on
        // screen. A literal "null" means a field was shown unfilled.
        assertTrue(shown.toString(), shown.indexOf("Strong and smooth") >= 0 && shown.indexOf("null") < 0);
        // The other goods of the catalogue, its brand's first.
        assertEquals(Backend.store().catalogue.goods.size() - 1, recommended);
        assertEquals("\uffe599.00", presenter.infoBinding.oldPriceText.getText().toString());
        assertEquals("Tea Corner邀请您", presenter.inviteNameText.get());
    }

    @Test
    public void showsTheBackendsGoods() throws Exception {
        GoodsDetailPresenter presenter = open("13800004444", 101);
        assertEquals("Spring green tea, 250 g tin", presenter.infoBinding.commodityTitleText.getText().toString());
    }

    /** A follower sees the share reward; the "发圈素材" tab publishes a material and lists it; share shows the panel. */
    @Test
    public void followerPublishesAMaterialOfTheGoods() throws Exception {
        // The store's user is marked as a shop before `open` signs in, so `open` reads `shop` as
        // true and sets the user as a follower.
        Backend.store().signIn("13800004449", Backend.store().sendCode("13800004449")).shop = true;
        GoodsDetailPresenter presenter = open("13800004449", 101);
        assertTrue(presenter.shareMoneyText.get().contains("6.80-12.80"));
        GoodsDetailActivity page = (GoodsDetailActivity) presenter.fragment.getActivity();
        // Fragment index 1 of the detail page is taken as the materials tab.
        PublishMaterialListFragment tab = (PublishMaterialListFragment) page.getSupportFragmentManager().getFragments().get(1);
        tab.getBinding().actionButton.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        GoodsPublishMaterialActivity publish = Robolectric.buildActivity(GoodsPublishMaterialActivity.class, started).setup().get();
        Fragment form = publish.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The picture's bytes do not matter. The form only needs a real file to attach.
        File picture = File.createTempFile("material", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Hands the form the album's result directly, as if a picture had been picked, so no album
        // screen is run.
        form.onActivityResult(AlbumLauncher.REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) publish.findViewById(R.id.content)).setText("Fresh tea of this spring");
        ScreenTests.await(publish.getWindow().getDecorView(), "发布").performClick();
        ScreenTests.until(publish::isFinishing, "not published");
        // Publishing succeeded only if the form both finished and set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        tab.refresh();
        ScreenTests.await(tab.getView(), "Fresh tea of this spring");
        // Once reviewed (the catalogue's materialReviewMillis later) the material can be shared.
        Thread.sleep(1000);
        tab.refresh();
        // Repeats the search on every poll, because `refresh` rebuilds the rows. The material
        // counts as shareable when the first `Button` of its row is enabled.
        ScreenTests.until(() -> {
            View text = withText(tab.getView(), "Fresh tea of this spring");
            android.databinding.ViewDataBinding row = text == null ? null : android.databinding.DataBindingUtil.findBinding(text);
            return row != null && first(row.getRoot(), android.widget.Button.class).isEnabled();
        }, "material not shareable");
        ((ProductInfoBinding) presenter.contentBinding.bottomStub.getBinding()).cartButton.performClick();
        // The share panel replaces its stub.
        ScreenTests.until(() -> page.getBinding().viewStub.getViewStub().getParent() == null, "no share panel");
    }

    /** 保存图片 on the goods share poster saves the poster where the toast says. */
    @Test
    public void theSharePosterIsSaved() throws Exception {
        Backend.store().signIn("13800004454", Backend.store().sendCode("13800004454")).shop = true;
        GoodsDetailPresenter presenter = open("13800004454", 101);
        GoodsDetailActivity page = (GoodsDetailActivity) presenter.fragment.getActivity();
        // The permission is granted before opening the poster, so saving is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ProductInfoBinding) presenter.contentBinding.bottomStub.getBinding()).cartButton.performClick();
        ScreenTests.tap(page.getWindow().getDecorView(), "保存图片");
        // `String.valueOf` turns a missing toast into "null", which fails the prefix check, so the
        // loop keeps waiting until the real toast appears.
        ScreenTests.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到 "), "not saved");
        // The path is whatever follows the toast's prefix, and that file must exist with some
        // content.
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring("已保存到 ".length())).length() > 0);
    }

    @Test
    public void giftOpensTheSpokespersonPage() throws Exception {
        GoodsDetailPresenter presenter = open("13800004450", 102);
        // The gift is `closeIcon` in the info binding. The test checks that it starts
        // `ShopActivity` with the spokesperson page's URL on the running backend.
        presenter.infoBinding.closeIcon.performClick();
        Intent started = shadowOf(presenter.fragment.getActivity()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Backend.url() + "/module/zzh-spokesperson.html?isApp=1", started.getStringExtra("url"));
    }

    /** The comments row opens the goods' comment list. */
    @Test
    public void theCommentsRowOpensTheGoodsComments() throws Exception {
        ContentEndpoints.addComment("commodity", 301, "Wang", "Soft lotus filling");
        GoodsDetailPresenter presenter = open("13800004452", 301);
        android.support.v7.widget.RecyclerView list = presenter.contentBinding.list;
        ProductItemDataBinding[] row = new ProductItemDataBinding[1];
        // Each poll scrolls 300 px further and lays the list out again, until a row bound by
        // `ProductItemDataBinding` appears. `row` is an array so the lambda can store it.
        ScreenTests.until(() -> {
            list.scrollBy(0, 300);
            list.layout(0, 0, 1080, 1920);
            return (row[0] = binding(list, ProductItemDataBinding.class)) != null;
        }, "no comments row");
        assertEquals("查看评论", row[0].titleText.getText().toString());
        row[0].containerLayout.performClick();
        Intent started = shadowOf(presenter.fragment.getActivity()).getNextStartedActivity();
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, started).setup().get();
        ScreenTests.await(comments.getWindow().getDecorView(), "Soft lotus filling");
    }

    /** The chat button opens the service chat with the goods card; the test gives the app key that the code hides (README). */
    @Test
    public void theServiceChatShowsTheGoodsCard() throws Exception {
        GoodsDetailPresenter presenter = open("13800004453", 101);
        // The service account is loaded and cached under `huanxin_id` before the chat button is
        // pressed, as the wait below ensures.
        StartupDataLoader.loadHuanXinAccount();
        ScreenTests.until(() -> CacheStore.get("huanxin_id") != null, "no service account");
        ((ProductInfoBinding) presenter.contentBinding.bottomStub.getBinding()).chatButton.performClick();
        Intent started = shadowOf(presenter.fragment.getActivity()).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(com.dallera.huanxin.kefu.ChatActivity.class, started.putExtra("appKey", "app-key")).setup().get();
        ScreenTests.await(chat.getWindow().getDecorView(), "Spring green tea, 250 g tin");
    }

    /**
     * Same walk as `first`, but it matches each view's data binding instead of the view, and
     * returns the binding.
     */
    private static <T> T binding(View view, Class<T> type) {
        Object binding = android.databinding.DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) return type.cast(binding);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = binding(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void chosenSkuGoesToTheCart() throws Exception {
        GoodsDetailPresenter presenter = open("13800004445", 101);
        ((ProductInfoBinding) presenter.contentBinding.bottomStub.getBinding()).addCartButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.skuTag)).getChildAt(1).performClick();
        ScreenTests.await(dialog.getWindow().getDecorView(), "确定").performClick();
        Store.User user = Backend.store().usersByPhone.get("13800004445");
        // Read straight from the backend store's user, so the test proves the item reached the
        // server and not just the screen.
        ScreenTests.until(() -> user.cart.containsKey("101_1012"), "500 g tin not in the cart");
    }

    @Test
    public void receivesACouponOnce() throws Exception {
        GoodsDetailPresenter presenter = open("13800004446", 101);
        presenter.reloadCoupons();
        ScreenTests.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, "no coupon popup");
        // The button is awaited on a freshly measured popup and clicked. The same popup must then
        // show the received state.
        ScreenTests.await(shownPopup(), "立即领取").performClick();
        ScreenTests.await(shownPopup(), "已领取");
        // Exactly one coupon is recorded for the user in the backend, proving the single click
        // received it once.
        assertEquals(1, CouponEndpoints.OWNED.get(Backend.store().usersByPhone.get("13800004446").userId).size());
    }

    @Test
    public void showsTheGoodsPromotions() throws Exception {
        GoodsDetailPresenter presenter = open("13800004447", 101);
        // The promotion row shows once the goods' promotions have arrived (the list is scrolled to
        // each row in turn to find it); a tap on it opens their popup.
        android.support.v7.widget.RecyclerView list = presenter.contentBinding.list;
        // A one-element array so the lambda can advance it. The modulo wraps back to position 0
        // after the last row, so scrolling keeps cycling until the promotion row appears.
        int[] row = {0};
        ScreenTests.until(() -> {
            if (ScreenTests.shows(list, "Tea week")) return true;
            list.scrollToPosition(row[0]++ % list.getAdapter().getItemCount());
            return false;
        }, "no promotion row");
        ScreenTests.tap(list, "Tea week");
        ScreenTests.await(shownPopup(), "Tea week");
    }

    @Test
    public void bannerOpensTheBigPicture() throws Exception {
        GoodsDetailPresenter presenter = open("13800004448", 101);
        // The first `ViewPager` in the list is the banner, and its pages are added asynchronously,
        // hence the wait below.
        ViewPager pager = first(presenter.contentBinding.list, ViewPager.class);
        ScreenTests.until(() -> pager.getChildCount() > 0, "no banner");
        pager.getChildAt(0).performClick();
        Intent started = shadowOf(presenter.fragment.getActivity()).getNextStartedActivity();
        ActivityBigPic big = Robolectric.buildActivity(ActivityBigPic.class, started).setup().get();
        // In the big-picture screen, clicking the image closes it.
        big.binding.image.performClick();
        assertTrue(big.isFinishing());
    }

    @Test
    public void taobaoItemBuysOnTheTradePage() throws Exception {
        GoodsDetailPresenter presenter = open("13800004451", 202);
        ((ProductItemBinding2) presenter.contentBinding.taobaoStub.getBinding()).labelView.performClick();
        Intent started = shadowOf(presenter.fragment.getActivity()).getNextStartedActivity();
        // The third-party item opens as an `ACTION_VIEW` intent whose data is the item's id
        // string.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("520202", started.getDataString());
    }
}
