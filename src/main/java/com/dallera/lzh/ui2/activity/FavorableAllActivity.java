/*
 * Two-tab screen of goods and custom items tied to a couponId. shouldFinishOnCreate reads couponId
 * from the intent. initData then builds both fragments with that id, styles the tabs, opens the
 * tab named by the "TAB" extra and forwards tab selections to the tab controller. Tab position 0
 * is FavorableGoodsFragment and 1 is FavorableDingZhiFragment, matching the title order.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import top.talrator.ibase.base.BaseTabActivity;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TabBarBinding;
import com.dallera.lzh.ui2.fragment.FavorableDingZhiFragment;
import com.dallera.lzh.ui2.fragment.FavorableGoodsFragment;

import java.util.ArrayList;

/**
 * 优惠活动列表
 */

public class FavorableAllActivity extends BaseTabActivity<TabBarBinding> {

    private FavorableGoodsFragment goodsFragment;
    private FavorableDingZhiFragment customFragment;
    /**
     * Stays 0 when the intent has no "couponId", and that 0 is still passed to both fragments.
     */
    private long couponId;
    private ImageView backButton;

    @Override
    public TabLayout getTabLayout() {
        return getBinding() != null ? getBinding().tabs : null;
    }

    @Override
    public ViewPager getViewPager() {
        return getBinding() != null ? getBinding().viewPager : null;
    }

    @Override
    public boolean shouldFinishOnCreate() {

        Bundle bundle = getIntent().getExtras();
        // With no extras the method returns true without consulting super. Otherwise super
        // decides.
        if (bundle == null) {
            return true;
        }

        if (bundle.containsKey("couponId")) {
            couponId = bundle.getLong("couponId");
        }
        return super.shouldFinishOnCreate();
    }

    @Override
    public void initData() {
        // setupTabs reads couponId, so it relies on shouldFinishOnCreate having stored it first.
        // It runs before the controller check below, so the fragments are created even when
        // styling is skipped.
        setupTabs();

        backButton = (ImageView) findViewById(R.id.left_back);
        if (null != backButton) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBack();
                }
            });
        }

        // Returning here skips styling, tab selection and the tab listener. The back button has
        // already been wired above.
        if (getTabController() == null || getBinding() == null || getBinding().tabs == null) {
            return;
        }
        getTabController().setTabBackground(R.color.color_FFFFFF);
        getTabController().setIndicatorColor(R.color.color_CE0410);
        getTabController().setTabTextColors(R.color.color_999999, R.color.color_CE0410);

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when "TAB" is absent, so a missing key opens the first tab.
        int index = bundle == null ? 0 : bundle.getInt("TAB");
        getTabController().setCurrentItem(index);

        // Every tab selection is forwarded to getTabController().
        getBinding().tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (getTabController() == null) {
                    return;
                }
                // Tab positions match the fragment list order, so 1 selects the custom fragment.
                getTabController().setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupTabs() {

        ArrayList<CharSequence> titles = new ArrayList<>();
        titles.add("商品");
        titles.add("定制");

        // The same Bundle instance is set as the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putLong("couponId", couponId);

        ArrayList<Fragment> fragments = new ArrayList<>();
        goodsFragment = new FavorableGoodsFragment();
        goodsFragment.setArguments(bundle);

        customFragment = new FavorableDingZhiFragment();
        customFragment.setArguments(bundle);

        fragments.add(goodsFragment);
        fragments.add(customFragment);

        // Without getTabController(), the fragments are built but never attached.
        if (getTabController() != null) {
            getTabController().setData(titles, fragments);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorable_all;
    }
}
