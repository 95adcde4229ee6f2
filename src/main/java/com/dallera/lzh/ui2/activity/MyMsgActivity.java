/*
 * Shows message tabs in a ViewPager, one fragment per title, and opens on the tab given by the
 * "TAB" extra. initData builds the tabs, sets the back button, styles the tab bar and then selects
 * the starting tab.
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
import com.dallera.lzh.binding.ViewPagerTabBinding;
import com.dallera.lzh.ui2.fragment.MyMessageFragment;
import com.dallera.lzh.ui2.fragment.MyNotifyFragment;
import com.dallera.lzh.ui3.message.TradingMessageFragment;

import java.util.ArrayList;

public class MyMsgActivity extends BaseTabActivity<ViewPagerTabBinding> {

    private void setupTabs() {

        // Titles and fragments are paired by index in setData, so the two lists must be added in
        // the same order.
        ArrayList<CharSequence> titleList = new ArrayList<>();
        titleList.add("互动");
        titleList.add("通知");
        titleList.add("交易");

        ArrayList<Fragment> fragments = new ArrayList<>();
        MyMessageFragment fragmentInteraction = new MyMessageFragment();
        MyNotifyFragment fragmentNotify = new MyNotifyFragment();
        TradingMessageFragment tradingMessageFragment = new TradingMessageFragment();

        fragments.add(fragmentInteraction);
        fragments.add(fragmentNotify);
        fragments.add(tradingMessageFragment);

        if (getTabController() != null)
            getTabController().setData(titleList, fragments);
    }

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

        setupTabs();

        ImageView iconRight = (ImageView) findViewById(R.id.left_back);
        // If the layout has no left_back view, no back handler is set.
        if (null != iconRight) {
            iconRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBack();
                }
            });
        }

        getTabController().setTabBackground(R.color.color_FFFFFF);
        getTabController().setIndicatorColor(R.color.color_CE0410);
        getTabController().setTabTextColors(R.color.color_999999, R.color.color_CE0410);

        Bundle bundle = getIntent().getExtras();
        // With no extras, or no "TAB" key since getInt returns 0, the first tab opens.
        int tab = bundle == null ? 0 : bundle.getInt("TAB");
        getTabController().setCurrentItem(tab);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_my_msg;
    }
}
