/*
 * Tests for the collection screens. Each test signs a user in, collects items with
 * CollectHelper.toggleCollect(kind, id, callback), and polls LinkRouter.isCollected until the
 * state is confirmed. It then opens CollectionGoods or MyCollectionActivity and waits for the
 * expected titles. The call toggles, so a second call on the same item removes it, and the last
 * test checks that against the backend's stored state. The session lives in UserSession and is not
 * reset between tests; each test uses its own phone number.
 */
package com.dallera.lzh.ui2.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.backend.Store;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.ui2.activity.MyCollectionActivity;
import com.dallera.common.bean.UserInfo;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserApi2;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.CollectHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.talrator.cache.HttpManager;

/** Collected goods show in my collected goods (titled 我的收藏), crowdfundings beside them at their starting price, flows in the content tab, brands in the brand tab; collecting again removes. */
@RunWith(RobolectricTestRunner.class)
public class CollectionGoodsTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aCollectedGoodsItemIsListed() throws Exception {
        String phone = "13900006666";
        UserApi2 api = HttpManager.INSTANCE.createService(UserApi2.class);
        // Requesting a captcha makes the backend record the code for this phone. The login reads
        // that code back from the store's codesSent map instead of typing one.
        api.requestCaptcha("", phone, 5, 0).execute();
        UserInfo user = api.loginByCaptcha(phone, Backend.store().codesSent.get(phone), "", "{}", "android").execute().body();
        // Saving the session alone does not put the token on requests here. It is also set as a
        // common HTTP parameter so later calls, such as the collect request, carry this user.
        UserSession.save(user);
        HttpManager.putCommonParam("token", user.token);

        // The callback is null, so the result is only known by polling isCollected on the next
        // line.
        CollectHelper.toggleCollect(1, 101, null);
        ScreenTests.until(() -> LinkRouter.isCollected(1, 101), "not collected");
        CollectionGoods activity = Robolectric.buildActivity(CollectionGoods.class).setup().get();
        // The title showing does not mean the data has loaded, so the adapter size is polled
        // separately. One item is expected, because this user collected only goods 101.
        ScreenTests.await(activity.getWindow().getDecorView(), "我的收藏");
        ScreenTests.until(() -> activity.adapter.data.size() == 1, "collection not listed");
        assertEquals("Spring green tea", activity.adapter.data.get(0).title);
    }

    @Test
    public void aCollectedFlowAndCrowdfundingAreListed() throws Exception {
        // A phone number not used by the other tests gives a user with no earlier collections.
        ScreenTests.signIn("13900014445");
        // addCrowdfunding returns the new id used to collect it. The third argument, "1000", is
        // the starting price checked later as ￥1000.
        long crowdfunding = ContentEndpoints.addCrowdfunding("Tea garden of our own", "Grow your tea", "1000", "50000");
        CollectHelper.toggleCollect(6, 2, null);
        CollectHelper.toggleCollect(4, crowdfunding, null);
        ScreenTests.until(() -> LinkRouter.isCollected(6, 2) && LinkRouter.isCollected(4, crowdfunding), "not collected");
        MyCollectionActivity page = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Clicking radioLeft in the goods tab's fragment switches that tab to the list where the
        // collected crowdfunding is expected.
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionGoodsDingZhiFragment) ((com.dallera.lzh.binding.TabBaseBinding) ((CollectionGoodsDingZhiFragment) f).binding).radioLeft.performClick();
        }
        ScreenTests.await(page.getViewPager(), "Tea garden of our own");
        ScreenTests.await(page.getViewPager(), "￥1000");
        // Page 1 of the pager is the content tab, where the collected flow with id 2 shows.
        page.getViewPager().setCurrentItem(1);
        ScreenTests.await(page.getViewPager(), "Milling rice by stone");
    }

    @Test
    public void aCollectedBrandIsInTheBrandTabAndUncollectingDropsIt() throws Exception {
        Store.User user = ScreenTests.signIn("13900014444");
        CollectHelper.toggleCollect(2, 1, null);
        ScreenTests.until(() -> LinkRouter.isCollected(2, 1), "not collected");
        MyCollectionActivity page = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Page 2 of the pager is the brand tab.
        page.getViewPager().setCurrentItem(2);
        ScreenTests.await(page.getViewPager(), "Mountain Tea House");

        // The same call a second time removes the collection.
        CollectHelper.toggleCollect(2, 1, null);
        ScreenTests.until(() -> !LinkRouter.isCollected(2, 1), "still collected");
        // The UI state is checked against the backend too: after the second toggle, the user's
        // collections of kind 2 are empty.
        assertTrue(AccountEndpoints.state().collected(user.userId, 2).isEmpty());
    }
}
