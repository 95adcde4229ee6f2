/*
 * Shows three collection tabs, each with its own fragment, in a ViewPager driven by a tab layout.
 * onPageSelected sends one click event per tab position. All events share one page code and differ
 * only in event code.
 */
package com.dallera.lzh.ui2.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import top.talrator.ibase.base.BaseTabActivity;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TabPagerBinding2;
import com.dallera.lzh.ui2.fragment.CollectionBrandFragment;
import com.dallera.lzh.ui2.fragment.CollectionFlowFragment;
import com.dallera.lzh.ui2.fragment.CollectionGoodsDingZhiFragment;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseTabActivity<TabPagerBinding2> {

    @Override
    public TabLayout getTabLayout() {
        return getBinding().tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return getBinding().viewPager;
    }

    @Override
    public void initData() {

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();

        // The titles must stay in the same order as the fragments added below. setData pairs them
        // by index, and onPageSelected maps positions 0 to 2 to fixed event codes.
        titles.add("商品");
        titles.add("内容");
        titles.add("字号");

        CollectionGoodsDingZhiFragment goodsFragment = new CollectionGoodsDingZhiFragment();

        fragments.add(goodsFragment);
        fragments.add(new CollectionFlowFragment());
        fragments.add(new CollectionBrandFragment());

        getTabController().setData(titles, fragments);

        getTabController().setTabTextColors(R.color.color_999999, R.color.color_CE0410);
        getTabController().setIndicatorColor(R.color.color_CE0410);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void onPageSelected(int prePos) {

        // Positions outside 0 to 2 send nothing.
        switch (prePos) {
            case 0:
                trackFirstTab();
                break;
            case 1:
                trackSecondTab();
                break;
            case 2:
                trackThirdTab();
                break;
        }
    }

    /**
     * The three track methods differ only in event code. Page and refer page are the same code in
     * each.
     */
    private void trackFirstTab() {
        TrackParams params = new TrackParams()
                .setPageCode("k6904")
                .setEventCode("b0745")
                .setReferPageCode("k6904");
        AccessTracker.trackClick(params);
    }

    public void trackSecondTab() {
        TrackParams params = new TrackParams()
                .setPageCode("k6904")
                .setEventCode("h4992")
                .setReferPageCode("k6904");
        AccessTracker.trackClick(params);
    }

    public void trackThirdTab() {
        TrackParams params = new TrackParams()
                .setPageCode("k6904")
                .setEventCode("q5878")
                .setReferPageCode("k6904");
        AccessTracker.trackClick(params);
    }
}
