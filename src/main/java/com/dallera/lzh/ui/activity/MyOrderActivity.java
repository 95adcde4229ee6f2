/*
 * Shows the user's orders as four tabs. Each tab is a MyOrderFragment given a status string as its
 * "id" argument, and the tab titles are added in the same order as the fragments. initViews
 * installs a header with a back button, hides the app bar, tracks page switches and styles the tab
 * strip. It then opens the tab named by the launch intent's "page" extra. While the activity lives
 * it is registered with EventBus, and two event types show and dismiss a loading dialog.
 */
package com.dallera.lzh.ui.activity;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talrelin.fastandroiddev.base.BaseTabActivity;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.R;
import com.dallera.lzh.promotion.NestedTypes;
import com.dallera.lzh.ui.order.MyOrderFragment;

public class MyOrderActivity extends BaseTabActivity implements View.OnClickListener{

    /**
     * Status strings handed to the fragments at index 0 to 3, in the same order as the titles in
     * initTabTitles.
     */
    private final static String[] ORDER_STATUSES = new String[]{"0", "10", "30", "40"};

    @Bind(R.id.label)
    TextView label;
    @Bind(R.id.appBar)
    AppBarLayout mAppBarLayout;

    @Override
    public void initFragments() {
        // The bound of 4 matches ORDER_STATUSES.length, so getStatusParam never returns null
        // inside this loop.
        for (int i = 0; i < 4; i++) {
            MyOrderFragment orderFragment = new MyOrderFragment();
            Bundle args = new Bundle();
            args.putString("id", getStatusParam(i));
            orderFragment.setArguments(args);
            mFragments.add(orderFragment);
        }
    }

    /**
     * Returns null for a position outside ORDER_STATUSES, for example pos 4 or -1.
     */
    private String getStatusParam(int pos) {
        if (pos >= 0 && pos < ORDER_STATUSES.length) {
            return ORDER_STATUSES[pos];
        } else {
            return null;
        }
    }

    @Override
    public void initTabTitles() {
        mTitles.add("全部");
        mTitles.add("待支付");
        mTitles.add("待发货");
        mTitles.add("待收货");
    }


    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; the onEvent methods below receive posts only
        // between these two calls.
        EventBus.getDefault().register(this);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_my_order_new_head, null);
        contentView.findViewById(R.id.left_back).setOnClickListener(this);
        addHeaderView(contentView);
        label.setText("我的订单");
        mAppBarLayout.setVisibility(View.GONE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Event ids are 1-based: selecting page 0 sends "o9955.d2000.1" and page 3 sends
                // "o9955.d2000.4".
                TrackParams params = new TrackParams().setEventId("o9955.d2000." + (position + 1)).setPageId("o9955");
                AccessTracker.track(params);
            }
        });
        // Scales the tab height with the screen height: 1334 px gives 108, and 1920 px gives
        // 207360 / 1334 = 155 after integer division.
        setTabHeight(MapNavigation.getScreenHeight(mContext) * 108 / 1334);
        setTabBackground(R.color.color_FFFFFF);
        setIndicatorColor(R.color.color_CE0410);
        setTabTextColor(R.color.color_999999, R.color.color_CE0410);
        setPageBackground(R.color.color_f5f5f6);

        // Without an intent or extras, setCurrentPage is not called; a bundle that lacks "page"
        // selects page 0.
        Bundle args = getIntent() != null ? getIntent().getExtras() : null;
        if (args != null) {
            this.setCurrentPage(args.getInt("page", 0));
        }
    }


    /**
     * EventBus delivers posts by the onEvent name and parameter type; an Entry post shows the
     * loading dialog, and an Item2 post (below) dismisses it.
     */
    public void onEvent(NestedTypes.Entry entry) {
        showLoading("加载中...");
    }

    public void onEvent(NestedTypes.Item2 item) {
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        switch (v.getId()) {
            case R.id.left_back:
                backPress();
                break;
        }
    }
}
