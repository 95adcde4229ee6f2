/*
 * Opens the coupon-wide goods page for coupon 1 and picks its goods and crowdfunding fragments out
 * of the fragment manager. It then polls each fragment's adapter until the backend's data has
 * arrived.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dallera.backend.Backend;
import com.dallera.backend.ContentEndpoints;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.ui2.fragment.FavorableDingZhiFragment;
import com.dallera.lzh.ui2.fragment.FavorableGoodsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A coupon for any goods lists the goods of every brand, and the crowdfundings on its second tab (newest first). */
@RunWith(RobolectricTestRunner.class)
public class FavorableAllTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aCouponForAnyGoodsListsAllGoodsAndCrowdfundings() throws Exception {
        // Added just before opening, so as the newest crowdfunding it has to lead the second tab.
        ContentEndpoints.addCrowdfunding("手作漆盒", "一起定制漆盒", "159", "8000");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FavorableAllActivity.class).putExtra("couponId", 1L);
        FavorableAllActivity all = Robolectric.buildActivity(FavorableAllActivity.class, open).setup().get();
        FavorableGoodsFragment goods = null;
        FavorableDingZhiFragment crowdfundings = null;
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            if (f instanceof FavorableGoodsFragment) goods = (FavorableGoodsFragment) f;
            if (f instanceof FavorableDingZhiFragment) crowdfundings = (FavorableDingZhiFragment) f;
        }
        // Copied into final locals because the lambdas below capture only effectively final
        // variables, and the loop reassigns the originals.
        FavorableGoodsFragment goodsTab = goods;
        FavorableDingZhiFragment crowdfundingTab = crowdfundings;
        // Loading is asynchronous, so the size is polled until it reaches the five goods expected.
        ScreenTests.until(() -> goodsTab.adapter.data.size() == 5, "not every goods");
        // Only index 0 is checked, since the tab lists newest first and the crowdfunding added
        // above is the newest.
        ScreenTests.until(() -> !crowdfundingTab.adapter.data.isEmpty() && "手作漆盒".equals(crowdfundingTab.adapter.data.get(0).getTitle()), "no crowdfunding");
    }
}
